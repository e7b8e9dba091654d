/*
 * Declares a Dagger Android injector type for TakePowerBankFragment, with a nested Builder that
 * serves as its factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.payment.takebank.TakePowerBankFragment;

public interface TakePowerBankFragmentInjector extends AndroidInjector<TakePowerBankFragment> {
    interface Builder extends AndroidInjector.Factory<TakePowerBankFragment> {}
}
