package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;

import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionFragment;

public final class PartnersSubscriptionScreen implements FragmentDestination {
    @Override
    public Fragment createFragment(o factory) {
        Checks.checkParameterNotNull(factory, "factory");
        return new PartnersSubscriptionFragment();
    }

    @Override
    public boolean isRetained() {
        return FragmentDestination.ScreenDefaults.isRetained(this);
    }

    @Override
    public String getScreenTag() {
        return FragmentDestination.ScreenDefaults.getScreenTag(this);
    }
}
