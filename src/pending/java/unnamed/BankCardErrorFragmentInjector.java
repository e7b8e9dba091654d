/*
 * Fills a fragment's fields from two providers: injectMembers takes one value from each provider
 * and hands it to a static setter that assigns the field directly, the presenter first and then
 * the AppUtils. Either setter can also be called alone to set a single field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorBottomSheetFragment;
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorPresenter;

public final class BankCardErrorFragmentInjector implements MembersInjector<BankCardErrorBottomSheetFragment> {
    /**
     * The constructor does not check either provider for null, so a null provider fails only when
     * injectMembers calls get().
     */
    private final Provider<BankCardErrorPresenter> presenterProvider;
    private final Provider<AppUtils> appUtilsProvider;

    public BankCardErrorFragmentInjector(Provider<BankCardErrorPresenter> presenterProvider, Provider<AppUtils> appUtilsProvider) {
        this.presenterProvider = presenterProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    @Override
    public void injectMembers(BankCardErrorBottomSheetFragment instance) {
        // Whatever get() returns, null included, becomes the field value unchecked.
        injectPresenter(instance, presenterProvider.get());
        injectDependency(instance, appUtilsProvider.get());
    }

    /**
     * Sets the fragment's presenter field directly; it must run before the fragment uses its
     * presenter.
     */
    public static void injectPresenter(BankCardErrorBottomSheetFragment bankCardErrorBottomSheetFragment, BankCardErrorPresenter bankCardErrorPresenter) {
        bankCardErrorBottomSheetFragment.presenter = bankCardErrorPresenter;
    }

    /**
     * Stores the given AppUtils as the fragment's router.
     */
    public static void injectDependency(BankCardErrorBottomSheetFragment bankCardErrorBottomSheetFragment, AppUtils appUtils) {
        bankCardErrorBottomSheetFragment.router = appUtils;
    }
}
