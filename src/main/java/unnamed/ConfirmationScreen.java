/*
 * Cicerone navigation screen that holds confirmation data and, whenever the router asks for a
 * fragment, builds the confirmation auth fragment from that data. The data is set once at
 * construction, and a null value is rejected by the Kotlin null check. Clear-container and
 * screen-key behaviour come from the FragmentScreen interface's default implementations.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.presentation.registration.confirmation.ConfirmationAuthFragment;
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationData;

public final class ConfirmationScreen implements FragmentScreen {
    private final ConfirmationData confirmationData;

    public ConfirmationScreen(ConfirmationData confirmationData) {
        Intrinsics.checkNotNullParameter(confirmationData, "confirmationData");
        this.confirmationData = confirmationData;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Each call creates a new fragment instance from the same stored data.
        return ConfirmationAuthFragment.Companion.newInstance(confirmationData);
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
