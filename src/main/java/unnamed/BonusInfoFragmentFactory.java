/*
 * Acts as a Cicerone navigation screen whose createFragment returns a new BonusInfoFragment on
 * every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sytetor.android.presentation.bonus.modal.BonusInfoFragment;


public final class BonusInfoFragmentFactory implements FragmentScreen {

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        // Rejects a null factory, but the fragment is then built directly with its constructor and
        // the factory is not used.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return new BonusInfoFragment();
    }

    @Override
    public String getScreenKey() {
        // Key and container both come from the FragmentScreen defaults.
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public boolean getClearContainer() {
        return FragmentScreen.DefaultImpls.getClearContainer(this);
    }
}
