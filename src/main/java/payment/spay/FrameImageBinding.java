/*
 * Pairs a frame layout with an image view it contains; getRoot hands out the frame, and the image
 * view is kept in its own field for direct access.
 */
package payment.spay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final FrameLayout rootFrame;

    public FrameImageBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        this.rootFrame = frameLayout;
        this.imageView = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
