package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionPresenter;

public final class ReviewSubscriptionFragmentMembersInjector implements MembersInjector<ReviewSubscriptionFragment> {
  /**
   * Writes the presenter field directly, with no null check. A null is stored as is.
   */
  public static void injectPresenter(ReviewSubscriptionFragment instance, ReviewSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
