/*
 * Wraps one fragment container view, which is both the only view the binding holds and the root
 * that getRoot returns.
 */
package payment.spay;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentBinding(FragmentContainerView fragmentContainerView) {
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.fragmentContainer;
    }
}
