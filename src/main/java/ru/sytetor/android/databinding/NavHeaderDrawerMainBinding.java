/*
 * Binds the nav_header_drawer_main layout, a ConstraintLayout root with an email text, an avatar
 * image and a name text. inflate builds the tree and calls bind, which finds those three views by
 * ID, takes nvHeader from the root itself, and passes everything with the root to the private
 * constructor. nvHeader and getRoot refer to the same ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavHeaderDrawerMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView headerEmail;

    @NonNull
    public final AppCompatTextView headerName;

    @NonNull
    public final ConstraintLayout nvHeader;

    /**
     * Parameter order follows bind's lookup order, not field order; the assignments pair each
     * argument with its field by name.
     */
    private NavHeaderDrawerMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView headerEmail, @NonNull AppCompatImageView avatar,
            @NonNull ConstraintLayout nvHeader, @NonNull AppCompatTextView headerName) {
        this.rootView = rootView;
        this.headerEmail = headerEmail;
        this.avatar = avatar;
        this.nvHeader = nvHeader;
        this.headerName = headerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only contributes layout params; the addView below
        // attaches on request and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.nav_header_drawer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderDrawerMainBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so a break out of the block carries the
        // missing view's ID to the exception.
        int id;
        missingId: {
            id = R.id.header_email;
            // Lookups stop at the first null, in the order header_email, avatar, header_name, and
            // only that first missing ID is reported.
            AppCompatTextView headerEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerEmail != null) {
                id = R.id.avatar;
                AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    // Cast from the root rather than looked up, so it never reaches the failure
                    // path. A root of another type throws ClassCastException here, before
                    // header_name is sought.
                    ConstraintLayout nvHeader = (ConstraintLayout) rootView;
                    id = R.id.header_name;
                    AppCompatTextView headerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (headerName != null) {
                        return new NavHeaderDrawerMainBinding((ConstraintLayout) rootView, headerEmail, avatar,
                                nvHeader, headerName);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing numeric ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
