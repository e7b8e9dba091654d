/*
 * Binds the layout_toast layout, a MaterialCardView holding a single message text view. inflate
 * builds the tree and calls bind, which finds the message by ID and wraps it together with the
 * root; getRoot returns the card.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView message;

    private LayoutToastBinding(@NonNull MaterialCardView rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only provides layout params. Attachment is done
        // by addView when requested, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_toast_message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            // With the single lookup failing, id still holds layout_toast_message, so the
            // exception after the block names that view.
            if (message == null) {
                break missingId;
            }

            // Casting the root requires a MaterialCardView at the top of the layout, otherwise
            // ClassCastException is thrown.
            return new LayoutToastBinding((MaterialCardView) rootView, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
