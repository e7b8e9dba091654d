package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import ru.sytetor.android.presentation.about.AboutFragment;

/**
 * Opens a new AboutFragment each time and ignores fragmentFactory. Availability and title come
 * from the interface defaults.
 */
public final class AboutScreenFactory implements FragmentScreen {

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        return new AboutFragment();
    }

    @Override
    public boolean isAvailable() {
        return FragmentScreen.ScreenDefaults.isAvailable(this);
    }

    @Override
    public String getTitle() {
        return FragmentScreen.ScreenDefaults.getTitle(this);
    }
}
