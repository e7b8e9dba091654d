package payment.spay;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import unnamed.RootViewBinding;

/**
 * The fragment container is itself the root, so no separate layout wraps it.
 */
public final class FragmentBinding implements RootViewBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentBinding(FragmentContainerView fragmentContainerView) {
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.fragmentContainer;
    }
}
