/*
 * Binds the item_menu layout's views to typed fields. inflate inflates the layout and passes the
 * root to bind. bind casts the root to LinearLayout, looks up cardView, menuImage and menuText1 to
 * menuText3 in order, and passes them to the private constructor. The first view missing ends bind
 * with a NullPointerException naming its id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBinding implements ViewBinding {
    public final CardView cardView;

    /**
     * Not a child: this is the root view itself, the same object getRoot returns.
     */
    public final LinearLayout linearLayout;

    private final LinearLayout rootLayout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    /**
     * bind passes the root twice, once as rootLayout and once as linearLayout.
     */
    private ItemMenuBinding(LinearLayout rootLayout, CardView cardView, LinearLayout linearLayout,
                            AppCompatImageView imageView, AppCompatTextView textView1, AppCompatTextView textView2,
                            AppCompatTextView textView3) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is called on it. Otherwise
     * parent is used only for layout params during inflation.
     */
    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                // The cast happens after cardView is found and before menuImage is looked up, so a
                // root that is not a LinearLayout throws ClassCastException here.
                LinearLayout linearLayout = (LinearLayout) rootView;
                // Setting id before each lookup makes the final exception name the first missing
                // view. For example, if menuImage and menuText1 exist but menuText2 does not, the
                // exception names menuText2.
                id = R.id.menuImage;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.menuImage);
                if (imageView != null) {
                    id = R.id.menuText1;
                    AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.menuText1);
                    if (textView1 != null) {
                        id = R.id.menuText2;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.menuText2);
                        if (textView2 != null) {
                            id = R.id.menuText3;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.menuText3);
                            if (textView3 != null) {
                                return new ItemMenuBinding(linearLayout, cardView, linearLayout, imageView, textView1, textView2, textView3);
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

    /**
     * Returns the root typed as LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
