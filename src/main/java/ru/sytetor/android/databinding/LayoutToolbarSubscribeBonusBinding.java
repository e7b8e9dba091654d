/*
 * Holds typed references to the views in the layout_toolbar_subscribe_bonus layout, whose root is
 * a LinearLayoutCompat. inflate builds the tree and passes it to bind, which looks up fourteen
 * descendant views one after another and, if all are present, hands them with the root to the
 * private constructor; getRoot returns the root. The field linear is not looked up: it is the root
 * itself, so it and getRoot refer to the same object. A missing view, or a view of the wrong
 * widget type, stops bind with an exception rather than producing a binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarSubscribeBonusBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final CardView badge;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final CardView button;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView priceText2;

    @NonNull
    public final AppCompatTextView priceText3;

    @NonNull
    public final View rectangleDivider;

    @NonNull
    public final CardView rectangleIcon;

    @NonNull
    public final AppCompatImageView receiptIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView titleText2;

    /**
     * Parameter order differs from field declaration order and follows the lookup order in bind.
     * The assignments below map each argument to its field by name, so reordering the parameters
     * needs a matching change at the call in bind.
     */
    private LayoutToolbarSubscribeBonusBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView priceText, @NonNull CardView badge,
            @NonNull CardView button, @NonNull CardView rectangleIcon,
            @NonNull AppCompatImageView badgeImage, @NonNull LinearLayoutCompat linear,
            @NonNull AppCompatTextView priceText2, @NonNull AppCompatImageView receiptIcon,
            @NonNull AppCompatTextView priceText3, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView titleText2, @NonNull View divider,
            @NonNull View rectangleDivider) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentText = contentText;
        this.priceText = priceText;
        this.badge = badge;
        this.button = button;
        this.rectangleIcon = rectangleIcon;
        this.badgeImage = badgeImage;
        this.linear = linear;
        this.priceText2 = priceText2;
        this.receiptIcon = receiptIcon;
        this.priceText3 = priceText3;
        this.titleText = titleText;
        this.titleText2 = titleText2;
        this.divider = divider;
        this.rectangleDivider = rectangleDivider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarSubscribeBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarSubscribeBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because the inflater is told not to attach; the
        // addView below does that when attachToParent is true and throws NullPointerException on a
        // null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_subscribe_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarSubscribeBonusBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, when the chain breaks, the exception names the
        // exact view that was not found.
        int id;
        missingId: {
            id = R.id.arrow;
            // Lookups run in a fixed order and stop at the first null. For example, if both badge
            // and titleText2 are missing, only badge is reported, and titleText2 surfaces once
            // badge is present again.
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
                id = R.id.content_text;
                AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (contentText != null) {
                    id = R.id.price_text;
                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        id = R.id.badge;
                        CardView badge = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = R.id.layout_toolbar_subscribe_bonus_button;
                            CardView button = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (button != null) {
                                id = R.id.rectangle_icon;
                                CardView rectangleIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (rectangleIcon != null) {
                                    id = R.id.badge_image;
                                    AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (badgeImage != null) {
                                        // Taken from the root by cast rather than by ID, so it
                                        // adds no failure branch. A root that is not a
                                        // LinearLayoutCompat throws ClassCastException here,
                                        // before price_text2 is sought.
                                        LinearLayoutCompat linear = (LinearLayoutCompat) rootView;
                                        id = R.id.price_text2;
                                        AppCompatTextView priceText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceText2 != null) {
                                            id = R.id.receipt_icon;
                                            AppCompatImageView receiptIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (receiptIcon != null) {
                                                id = R.id.price_text3;
                                                AppCompatTextView priceText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (priceText3 != null) {
                                                    id = R.id.layout_toolbar_subscribe_bonus_title_text;
                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        id = R.id.title_text2;
                                                        AppCompatTextView titleText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText2 != null) {
                                                            id = R.id.layout_toolbar_subscribe_bonus_divider;
                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                            if (divider != null) {
                                                                id = R.id.rectangle_divider;
                                                                View rectangleDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (rectangleDivider != null) {
                                                                    // The root is cast again here; both casts act on the
                                                                    // same object, so a wrong root type has already
                                                                    // failed at the cast for linear.
                                                                    return new LayoutToolbarSubscribeBonusBinding((LinearLayoutCompat) rootView, arrow, contentText, priceText, badge, button, rectangleIcon, badgeImage, linear, priceText2, receiptIcon, priceText3, titleText, titleText2, divider, rectangleDivider);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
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
        // getResourceName gives the package:type/entry name of the last ID tried; for example, it
        // names rectangle_divider if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
