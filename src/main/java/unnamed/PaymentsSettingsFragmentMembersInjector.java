/*
 * Dagger members injector that fills the presenter field of a PaymentsSettingsFragment with an
 * instance obtained from the presenter provider on each injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsPresenter;

public final class PaymentsSettingsFragmentMembersInjector implements MembersInjector<PaymentsSettingsFragment> {
    private final Provider<PaymentsSettingsPresenter> presenterProvider;

    public PaymentsSettingsFragmentMembersInjector(Provider<PaymentsSettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentsSettingsFragment instance) {
        // Asks the provider once per injection and delegates the field write to the static helper.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field as given, with no null check, and needs no injector instance.
     */
    public static void injectPresenter(PaymentsSettingsFragment instance, PaymentsSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
