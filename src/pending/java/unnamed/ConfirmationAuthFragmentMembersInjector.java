package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthPresenter;

public final class ConfirmationAuthFragmentMembersInjector implements MembersInjector<ConfirmationAuthFragment> {
    /**
     * Writes the field directly, so presenter must stay non-private. Any presenter already set is
     * overwritten.
     */
    public static void injectPresenter(ConfirmationAuthFragment confirmationAuthFragment,
                                       ConfirmationAuthPresenter confirmationAuthPresenter) {
        confirmationAuthFragment.presenter = confirmationAuthPresenter;
    }
}
