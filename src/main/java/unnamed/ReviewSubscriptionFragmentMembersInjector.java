/*
 * Dagger members injector that sets the presenter field of a ReviewSubscriptionFragment.
 * injectMembers takes one presenter from the provider and passes it to the static injectPresenter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionPresenter;

public final class ReviewSubscriptionFragmentMembersInjector implements MembersInjector<ReviewSubscriptionFragment> {
  private final Provider<ReviewSubscriptionPresenter> presenterProvider;

  public ReviewSubscriptionFragmentMembersInjector(Provider<ReviewSubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReviewSubscriptionFragment instance) {
    // The provider is read on each injection, so each fragment gets whatever instance the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReviewSubscriptionFragment instance, ReviewSubscriptionPresenter presenter) {
    // Writes the field directly, so the fragment field must not be private.
    instance.presenter = presenter;
  }
}
