/*
 * Wraps a single linear layout, held in the one field and returned from getRoot as the binding's
 * root view.
 */
package payment.spay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public LinearBinding(LinearLayoutCompat linearLayoutCompat) {
        this.rootLayout = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
