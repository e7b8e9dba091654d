package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import ru.sytetor.android.presentation.bonus.modal.BonusInfoFragment;

public final class BonusInfoFragmentFactory implements FragmentScreen {

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        // Throws on a null factory; the fragment itself is constructed directly, a new one on each
        // call.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return new BonusInfoFragment();
    }

    @Override
    public String getTag() {
        // Tag and availability both come from the ScreenDefaults helpers.
        return FragmentScreen.ScreenDefaults.getTag(this);
    }

    @Override
    public boolean isAvailable() {
        return FragmentScreen.ScreenDefaults.isAvailable(this);
    }
}
