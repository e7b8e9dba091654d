/*
 * Binds the item_partner_list layout's image and text views to fields. inflate inflates the layout
 * and hands its root to bind. bind looks up partnerListImage and then textView, throwing a
 * NullPointerException that names the first id not found. Otherwise it builds the binding around
 * the root cast to ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPartnerListBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Returned by getRoot and set to the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemPartnerListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView,
                                   @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is called on it.
     */
    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is not attached during inflation, so the returned view is the layout root
        // rather than parent.
        View root = inflater.inflate(R.layout.item_partner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup. If partnerListImage is found but textView is not, id
            // is R.id.textView when the throw runs.
            id = R.id.partnerListImage;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.partnerListImage);
            if (imageView != null) {
                id = R.id.textView;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                if (textView != null) {
                    // The cast happens only after both children are found; a root that is not a
                    // ConstraintLayout then throws ClassCastException.
                    return new ItemPartnerListBinding((ConstraintLayout) rootView, imageView, textView);
                }
            }
        }
        // Reached when a required child view is missing; id holds the one that failed
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(
                id)));
    }
}
