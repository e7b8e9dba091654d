/*
 * Holds a constraint layout and the material button inside it, set once by the constructor;
 * getRoot returns the layout, and the button is reached through its own field.
 */
package payment.spay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout rootLayout;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootLayout = constraintLayout;
        this.button = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
