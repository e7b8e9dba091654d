package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationData;

public final class ConfirmationScreen implements FragmentScreen {
    private final ConfirmationData confirmationData;

    public ConfirmationScreen(ConfirmationData confirmationData) {
        NullChecks.checkNotNullParameter(confirmationData, "confirmationData");
        this.confirmationData = confirmationData;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        NullChecks.checkNotNullParameter(factory, "factory");
        return ConfirmationAuthFragment.companion.newInstance(confirmationData);
    }

    @Override
    public boolean getClearContainer() {
        return FragmentScreen.DefaultImpls.getClearContainer(this);
    }

    @Override
    public String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }
}
