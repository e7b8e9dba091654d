package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for ActivationBonusFragment that passes the flow flag to its newInstance. Screen key and
 * container clearing come from the interface defaults.
 */
public final class ActivationBonusScreen implements FragmentScreen {
    private boolean useNewFlow;

    public ActivationBonusScreen(boolean useNewFlow) {
        this.useNewFlow = useNewFlow;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return ActivationBonusFragment.IntentCollectorCoroutine.newInstance(this.useNewFlow);
    }

    @Override
    public String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public boolean getClearContainer() {
        return FragmentScreen.DefaultImpls.getClearContainer(this);
    }
}
