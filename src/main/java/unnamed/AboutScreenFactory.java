package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sytetor.android.presentation.about.AboutFragment;

/**
 * Opens a new AboutFragment each time. Screen key and container clearing come from the interface
 * defaults.
 */
public final class AboutScreenFactory implements FragmentScreen {

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        return new AboutFragment();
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
