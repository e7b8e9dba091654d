/*
 * Dagger members injector that assigns a ReviewPresenter, fetched from its provider, to the
 * presenter field of a ReviewFragment.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.review.ReviewFragment;
import ru.sytetor.android.presentation.review.ReviewPresenter;

public final class ReviewFragmentMembersInjector implements MembersInjector<ReviewFragment> {
    private final Provider<ReviewPresenter> presenterProvider;

    public ReviewFragmentMembersInjector(Provider<ReviewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReviewFragment instance) {
        // Makes one provider get call per injection and passes the result to the static helper.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, with no null check.
     */
    public static void injectPresenter(ReviewFragment instance, ReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
