/*
 * Binds the sk_layout view tree, which has a ConstraintLayout root and one required text child, to
 * a holder exposing that child. Both inflate overloads inflate the layout and then delegate to
 * bind, which throws if the child is missing, so an instance always carries a non-null text view.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    private SkLayoutBinding(
        final ConstraintLayout rootView,
        final AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static SkLayoutBinding bind(final View view) {
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView11);
        // Fails at bind time, with the resource name in the message, rather than leaving a null
        // field for later use.
        if (textView == null) {
            final String missingId = view.getResources().getResourceName(R.id.appCompatTextView11);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view must be a ConstraintLayout, or the cast throws.
        return new SkLayoutBinding((ConstraintLayout) view, textView);
    }

    public static SkLayoutBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SkLayoutBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attaching is done manually below so that bind gets the inflated root, not the parent.
        final View root = inflater.inflate(R.layout.sk_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
