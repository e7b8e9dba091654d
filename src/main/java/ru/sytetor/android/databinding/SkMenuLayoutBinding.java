/*
 * Holds the sk_menu_layout view tree, with its ConstraintLayout root plus an image child and a
 * text child, looked up by the same two IDs the contact layout uses. Inflation and binding follow
 * one path: inflate builds the tree, optionally adds it to a parent, then bind checks both
 * children and builds the holder. An instance exists only when both views were found, and getRoot
 * returns the bound root.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkMenuLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    private SkMenuLayoutBinding(
        final ConstraintLayout rootView,
        final AppCompatImageView imageView,
        final AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static SkMenuLayoutBinding bind(final View view) {
        // Tracks the ID being looked up; it becomes the text ID only after the image lookup
        // succeeds, so the exception names the missing view.
        int id = R.id.appCompatImageView8;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView8);
        if (imageView != null) {
            id = R.id.appCompatTextView11;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView11);
            if (textView != null) {
                // A root that is not a ConstraintLayout throws ClassCastException.
                return new SkMenuLayoutBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SkMenuLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SkMenuLayoutBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.sk_menu_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
