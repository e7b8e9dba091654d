/*
 * Declares the Dagger Android injector, and its factory, used to inject the payments settings
 * fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;

public interface PaymentsSettingsFragmentInjector extends AndroidInjector<PaymentsSettingsFragment>  {
    public interface Builder extends AndroidInjector.Factory<PaymentsSettingsFragment>  {
    }
}
