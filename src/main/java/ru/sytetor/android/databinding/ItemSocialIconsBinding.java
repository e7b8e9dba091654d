/*
 * Binds the item_social_icons layout's two images to fields. inflate inflates the layout and
 * passes the root to bind. bind looks up socialImage1 and then socialImage2, and throws a
 * NullPointerException naming the first missing id if either is absent. Otherwise it wraps both
 * with the root cast to ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSocialIconsBinding implements ViewBinding {
    /**
     * Holds socialImage1; imageView2 holds socialImage2.
     */
    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Both image parameters share a type, so their order matters; bind passes socialImage1 first.
     */
    private ItemSocialIconsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView1,
                                   @NonNull AppCompatImageView imageView2) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSocialIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemSocialIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which bind needs, rather
        // than parent.
        View root = inflater.inflate(R.layout.item_social_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSocialIconsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigning id before each lookup makes the exception name the missing view. If
            // socialImage1 is absent, socialImage2 is never looked up.
            id = R.id.socialImage1;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.socialImage1);
            if (imageView1 != null) {
                id = R.id.socialImage2;
                AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.socialImage2);
                if (imageView2 != null) {
                    return new ItemSocialIconsBinding((ConstraintLayout) rootView, imageView1, imageView2);
                }
            }
        }
        // Reached when a required child view is missing; id holds the one that failed
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(
                id)));
    }
}
