/*
 * Wraps the view tree of the sk_contact_layout resource, whose root must be a ConstraintLayout,
 * and exposes its image child and text child as final fields. Both inflate overloads end in bind,
 * which finds the two children by resource ID and throws if either is absent, so every instance
 * holds non-null views. getRoot hands back the same root view that bind received.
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

public final class SkContactLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    private SkContactLayoutBinding(
        final ConstraintLayout rootView,
        final AppCompatImageView imageView,
        final AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static SkContactLayoutBinding bind(final View view) {
        int id = R.id.appCompatImageView8;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView8);
        if (imageView != null) {
            id = R.id.appCompatTextView11;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView11);
            if (textView != null) {
                // The cast requires the bound view itself to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new SkContactLayoutBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SkContactLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SkContactLayoutBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent without attaching, so the returned root is always the layout's own root for bind.
        final View root = inflater.inflate(R.layout.sk_contact_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

}
