/*
 * Wraps one frame layout and returns it from getRoot; the binding holds no child views.
 */
package payment.spay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public FrameBinding(FrameLayout frameLayout) {
        this.rootFrame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
