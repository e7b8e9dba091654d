/*
 * Binds the item_plan layout's views to typed fields: a CheckableCardView, two images and two text
 * views under a ConstraintLayout root. inflate inflates the layout and passes the root to bind.
 * bind looks up checkableCardView, planImage1, planImage2, planText1 and planText2 in order. The
 * first view missing ends bind with a NullPointerException naming its id; otherwise the views go
 * to the private constructor, and getRoot returns the root.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import ru.sytetor.android.view.widget.CheckableCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlanBinding implements ViewBinding {
    @NonNull
    public final CheckableCardView checkableCardView;

    /**
     * imageView1 and imageView2 hold planImage1 and planImage2; textView1 and textView2 hold
     * planText1 and planText2.
     */
    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Returned by getRoot and set to the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bind calls this. imageView1 and imageView2 share a type, as do textView1 and textView2,
     * so swapping positional arguments would compile but bind the wrong views.
     */
    private ItemPlanBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckableCardView checkableCardView,
                            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
                            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
        this.rootLayout = rootLayout;
        this.checkableCardView = checkableCardView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The view is not attached here, so bind receives the inflated root, not parent.
        View root = inflater.inflate(R.layout.item_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup. If planImage2 is absent, the checks stop there and the
            // exception names planImage2, while planText1 and planText2 are never looked up.
            id = R.id.checkableCardView;
            CheckableCardView checkableCardView = (CheckableCardView) ViewBindings.findChildViewById(rootView, R.id.checkableCardView);
            if (checkableCardView != null) {
                id = R.id.planImage1;
                AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.planImage1);
                if (imageView1 != null) {
                    id = R.id.planImage2;
                    AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.planImage2);
                    if (imageView2 != null) {
                        id = R.id.planText1;
                        AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.planText1);
                        if (textView1 != null) {
                            id = R.id.planText2;
                            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.planText2);
                            if (textView2 != null) {
                                // The root is cast only after all five children are found; a root
                                // that is not a ConstraintLayout then throws ClassCastException.
                                return new ItemPlanBinding((ConstraintLayout) rootView, checkableCardView, imageView1,
                                        imageView2, textView1, textView2);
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
