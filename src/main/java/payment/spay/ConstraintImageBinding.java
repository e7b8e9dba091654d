/*
 * Pairs a constraint layout with an image view inside it; getRoot returns the layout, so attaching
 * the binding's view adds the whole layout, and the image is reached through its field.
 */
package payment.spay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;

    public ConstraintImageBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
