/*
 * Binds googlepay_button_no_shadow_custom: a FrameLayout root with one required TextView, found by
 * the googlepay_button_content ID and exposed as content. bind throws a NullPointerException
 * naming that ID when the view is missing. There is no inflate method, so it binds a view that is
 * already inflated.
 */
package ru.sytetor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/** The Google Pay button included in the payment choice (googlepay_button_no_shadow_custom): its frame and content. */
public final class GooglepayButtonNoShadowCustomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    private GooglepayButtonNoShadowCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GooglepayButtonNoShadowCustomBinding bind(@NonNull View rootView) {
        // The field name content differs from the XML ID; only this lookup ties the two together.
        TextView content = ViewBindings.findChildViewById(rootView, R.id.googlepay_button_content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.googlepay_button_content));
        }
        // Reached only when content was found; the root must be a FrameLayout or the cast throws.
        return new GooglepayButtonNoShadowCustomBinding((FrameLayout) rootView, content);
    }
}
