/*
 * Keeps a linear layout as the binding's root, set once in the constructor and returned unchanged
 * by every getRoot call.
 */
package payment.spay;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public LinearListBinding(LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView) {
        this.rootLayout = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
