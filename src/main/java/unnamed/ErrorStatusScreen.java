/*
 * Navigation screen that carries one error message to ShowErrorStatusFragment. createFragment
 * ignores the supplied FragmentFactory and builds the fragment through its companion factory with
 * the stored text. Container clearing and the screen key come from FragmentScreen's default
 * implementations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sytetor.android.presentation.payment.error.ShowErrorStatusFragment;

public final class ErrorStatusScreen implements FragmentScreen {
    private String errorMessage;

    public ErrorStatusScreen(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return ShowErrorStatusFragment.Companion.newInstance(this.errorMessage);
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
