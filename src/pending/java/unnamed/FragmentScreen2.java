package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/**
 * Screen for ActivationBonusFragment that passes the flow flag to its newInstance. Screen name and
 * replaceability come from the interface defaults.
 */
public final class FragmentScreen2 implements FragmentScreen {
    private boolean useNewFlow;

    public FragmentScreen2(boolean z) {
        this.useNewFlow = z;
    }

    @Override // unnamed.FragmentScreen
    public Fragment createFragment(FragmentFactory factory) {
        RuntimeChecks.checkNotNullParameter(factory, "factory");
        return ActivationBonusFragment.IntentCollectorCoroutine.newInstance(this.useNewFlow);
    }

    @Override // unnamed.FragmentScreen
    public String getScreenName() {
        return FragmentScreen.ScreenDefaults.getScreenName(this);
    }

    @Override // unnamed.FragmentScreen
    public boolean isReplaceable() {
        return FragmentScreen.ScreenDefaults.isReplaceable(this);
    }
}
