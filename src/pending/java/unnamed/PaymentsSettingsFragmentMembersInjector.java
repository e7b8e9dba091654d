package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsFragment;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsPresenter;

public final class PaymentsSettingsFragmentMembersInjector implements MembersInjector<PaymentsSettingsFragment> {
    /**
     * Assigns the presenter field directly, overwriting whatever the fragment already holds.
     */
    public static void injectPresenter(PaymentsSettingsFragment instance, PaymentsSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
