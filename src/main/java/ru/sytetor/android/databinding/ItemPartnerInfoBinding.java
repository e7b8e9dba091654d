/*
 * Binds the item_partner_info layout, whose root is a CardView, to typed fields, including a
 * nested TextItemBinding for an included layout. inflate passes the inflated root to bind. bind
 * looks up button, partnerInfoImage, includedLayout, partnerInfoText1 and partnerInfoText2 in that
 * order and builds the binding. The first view missing ends bind with a NullPointerException
 * naming its id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;
import ru.sytetor.android.view.widget.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPartnerInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    /**
     * Holds the view with id partnerInfoText1; textView holds the view with id partnerInfoText2.
     */
    @NonNull
    public final ExpandableTextView expandableTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Built by TextItemBinding.bind from the view with id includedLayout.
     */
    @NonNull
    public final TextItemBinding includedBinding;

    @NonNull
    private final CardView rootView;

    /**
     * The parameter order differs from the field order, and bind supplies the arguments
     * positionally.
     */
    private ItemPartnerInfoBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatButton button,
            @NonNull AppCompatImageView imageView,
            @NonNull TextItemBinding includedBinding,
            @NonNull ExpandableTextView expandableTextView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.includedBinding = includedBinding;
        this.expandableTextView = expandableTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemPartnerInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the inflated CardView rather than parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_partner_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.button;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                id = R.id.partnerInfoImage;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.partnerInfoImage);
                if (imageView != null) {
                    // The included layout is found as a plain View. Its own children are handled
                    // by TextItemBinding.bind, not by the lookups here.
                    id = R.id.includedLayout;
                    View includedBinding = ViewBindings.findChildViewById(rootView, R.id.includedLayout);
                    if (includedBinding != null) {
                        TextItemBinding binding = TextItemBinding.bind(includedBinding);
                        // id is set only after the nested bind returns, so a missing
                        // partnerInfoText1 is reported by its own id.
                        id = R.id.partnerInfoText1;
                        ExpandableTextView textView1 = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.partnerInfoText1);
                        if (textView1 != null) {
                            id = R.id.partnerInfoText2;
                            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.partnerInfoText2);
                            if (textView2 != null) {
                                // The root is cast to CardView only here, after every lookup
                                // succeeds. A wrong root type therefore surfaces as a
                                // ClassCastException only when every child exists.
                                return new ItemPartnerInfoBinding(
                                        (CardView) rootView, button, imageView, binding, textView1, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when a required child view is missing; id holds the one that failed
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(
                id)));
    }
}
