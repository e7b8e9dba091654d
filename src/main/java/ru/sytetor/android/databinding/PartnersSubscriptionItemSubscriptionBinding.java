/*
 * Binds the partners_subscription_item_subscription layout, whose root is a LinearLayout, to nine
 * typed fields. inflate builds the tree and calls bind, which looks up each of the nine views by
 * ID in a fixed order, stopping at the first one absent, and passes them with the root to the
 * private constructor; getRoot returns the LinearLayout. No field aliases the root:
 * constraintLayout is a descendant found under constraint_layout.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartnersSubscriptionItemSubscriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout helper that draws nothing, yet bind requires it under the ID barrier, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView name;

    /**
     * A Material LinearProgressIndicator that bind expects under
     * partners_subscription_item_subscription_progress; any other widget type there causes
     * ClassCastException.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * Parameter order mirrors bind's lookup order rather than field order; the assignments below
     * pair each argument with its field by name.
     */
    private PartnersSubscriptionItemSubscriptionBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView date, @NonNull ImageView logo,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearProgressIndicator progress,
            @NonNull TextView status, @NonNull TextView summary, @NonNull TextView title,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.date = date;
        this.logo = logo;
        this.constraintLayout = constraintLayout;
        this.progress = progress;
        this.status = status;
        this.summary = summary;
        this.title = title;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnersSubscriptionItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartnersSubscriptionItemSubscriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only provides layout params. addView below attaches
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.partners_subscription_item_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartnersSubscriptionItemSubscriptionBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, on a break, the exception reports exactly which ID was
        // not found.
        int id;
        missingId: {
            id = R.id.barrier;
            // Lookups go barrier, date, logo, constraint_layout, progress, status, summary, title,
            // name. If logo and name are both absent, the exception names logo only.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.date;
                TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = R.id.logo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logo != null) {
                        id = R.id.constraint_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = R.id.partners_subscription_item_subscription_progress;
                            LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.status;
                                TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    id = R.id.summary;
                                    TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (summary != null) {
                                        id = R.id.partners_subscription_item_subscription_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            id = R.id.name;
                                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (name != null) {
                                                // Casting the root requires a LinearLayout. Each
                                                // earlier cast likewise throws ClassCastException if
                                                // the layout uses a different widget type for that
                                                // ID.
                                                return new PartnersSubscriptionItemSubscriptionBinding((LinearLayout) rootView, barrier, date, logo, constraintLayout, progress, status, summary, title, name);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the failing ID into its package:type/entry name, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
