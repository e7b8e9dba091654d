package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.review.ReviewFragment;
import ru.sytetor.android.presentation.review.ReviewPresenter;

public final class ReviewFragmentMembersInjector implements MembersInjector<ReviewFragment> {
    /**
     * Writes the field directly and replaces any earlier presenter.
     */
    public static void injectPresenter(ReviewFragment instance, ReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
