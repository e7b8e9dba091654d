/*
 * Binds the layout_support layout: a LinearLayout root with a text input, a RecyclerView and a
 * title text view. inflate creates the tree and delegates to bind, which finds the three children
 * by ID in that order and hands them to the private constructor; getRoot returns the LinearLayout.
 * bind throws NullPointerException naming the first missing ID instead of returning a binding with
 * a gap.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    private LayoutSupportBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params; the addView
        // below performs the attachment and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSupportBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when a lookup fails, control breaks out of the labeled
        // block with id still naming the absent view.
        int id;
        missingId: {
            id = R.id.input_text;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
                id = R.id.history_list;
                // Looked up under history_list, not an ID named after the field, so the layout
                // must keep that ID for bind to succeed.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.title_text_view;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new LayoutSupportBinding((LinearLayout) rootView, inputText, recyclerView, titleTextView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
