/*
 * Wraps the root FrameLayout of googlepay_button_no_shadow. bind looks up no children and only
 * casts, so a FrameLayout root is all it needs and any other view throws ClassCastException. With
 * no inflate method, the binding is made only from a view that already exists.
 */
package ru.sytetor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The Google Pay button included in the card payment layout (googlepay_button_no_shadow): its frame. */
public final class GooglepayButtonNoShadowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private GooglepayButtonNoShadowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GooglepayButtonNoShadowBinding bind(@NonNull View rootView) {
        return new GooglepayButtonNoShadowBinding((FrameLayout) rootView);
    }
}
