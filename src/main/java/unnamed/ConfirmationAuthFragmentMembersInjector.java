/*
 * Fills the presenter field of a ConfirmationAuthFragment: injectMembers pulls a value from its
 * provider and hands it to the static helper, which does the plain field assignment.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthPresenter;

public final class ConfirmationAuthFragmentMembersInjector implements MembersInjector<ConfirmationAuthFragment> {
    private final Provider<ConfirmationAuthPresenter> presenterProvider;

    public ConfirmationAuthFragmentMembersInjector(Provider<ConfirmationAuthPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ConfirmationAuthFragment instance) {
        // Provider.get() runs on every injection, so whether fragments share one presenter depends
        // on how the provider's binding is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ConfirmationAuthFragment confirmationAuthFragment,
                                       ConfirmationAuthPresenter confirmationAuthPresenter) {
        confirmationAuthFragment.presenter = confirmationAuthPresenter;
    }
}
