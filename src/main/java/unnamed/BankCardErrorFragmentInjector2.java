/*
 * Declares the Dagger Android injector, and its factory, that supply dependencies to the bank card
 * error bottom sheet fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorBottomSheetFragment;

public interface BankCardErrorFragmentInjector2 extends AndroidInjector<BankCardErrorBottomSheetFragment>  {
    public interface Builder extends AndroidInjector.Factory<BankCardErrorBottomSheetFragment>  {
    }
}
