/*
 * Binds the notification_bonus_map layout, whose root is a MotionLayout holding a ConstraintLayout
 * container, an image, a title and a message. inflate creates the tree and calls bind, which
 * searches for the four children by ID and takes motionLayout from the root itself; the private
 * constructor stores them, and getRoot returns the MotionLayout. motionLayout and getRoot are the
 * same object.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationBonusMapBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    /**
     * Looked up under the ID container. The root itself is not matched against it, because
     * findChildViewById searches only the root's descendants.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView message;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView title;

    private NotificationBonusMapBinding(@NonNull MotionLayout rootView,
            @NonNull ConstraintLayout container, @NonNull MotionLayout motionLayout,
            @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView message) {
        this.rootView = rootView;
        this.container = container;
        this.motionLayout = motionLayout;
        this.imageView = imageView;
        this.title = title;
        this.message = message;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBonusMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBonusMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, since the inflater is told not to attach; addView
        // below attaches when requested and fails with NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.notification_bonus_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBonusMapBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a failed lookup it still identifies the view that
        // is missing.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // Cast from the root with no lookup. A root that is not a MotionLayout throws
                // ClassCastException here, after container was already found.
                MotionLayout motionLayout = (MotionLayout) rootView;
                id = R.id.notification_bonus_map_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.notification_bonus_map_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Looked up under the bare ID message, while the title and image IDs carry
                        // the layout's prefix.
                        id = R.id.message;
                        TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (message != null) {
                            // Arguments follow the constructor's order, container before
                            // motionLayout, which differs from field declaration order.
                            return new NotificationBonusMapBinding((MotionLayout) rootView, container, motionLayout,
                                    imageView, title, message);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the package:type/entry name of the last ID tried, which becomes
        // part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
