/*
 * Cicerone navigation screen that opens the user's partner subscriptions by building a new
 * PartnersSubscriptionFragment each time it is shown. Container clearing and the screen key come
 * from the interface's defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.presentation.subscription.partners.all.PartnersSubscriptionFragment;

/** The user's partner subscriptions (PartnersSubscriptionFragment). */
public final class PartnersSubscriptionScreen implements FragmentScreen {
    @Override
    public Fragment createFragment(FragmentFactory factory) {
        // The factory must be non-null but is otherwise unused, because the fragment is
        // constructed directly.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return new PartnersSubscriptionFragment();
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
