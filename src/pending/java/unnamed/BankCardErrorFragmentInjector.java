package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorBottomSheetFragment;
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorPresenter;

public final class BankCardErrorFragmentInjector implements MembersInjector<BankCardErrorBottomSheetFragment> {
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
