/*
 * Binds the item_location_top layout's views to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id, casts it, and hands all of them to the private constructor.
 * A missing child stops bind with a NullPointerException naming the first id not found, so a
 * returned binding has every field set. getRoot returns the same ConstraintLayout that
 * contentLayout holds.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLocationTopBinding implements ViewBinding {
    /**
     * This is not a child lookup: bind casts the root view itself, so this field and rootLayout
     * are the same object.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Holds the child with id layout1; frameLayout2 holds the child with id layout2.
     */
    public final FrameLayout frameLayout1;

    /**
     * Returned by getRoot and set from the view passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout2;

    /**
     * imageView1 to imageView5 hold locationTopImage1 to locationTopImage5, in that order.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    /**
     * linearLayout1 to linearLayout3 hold the children with ids linearLayout1 to linearLayout3.
     */
    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    /**
     * textView1 to textView8 hold locationTopText1 to locationTopText8, in that order.
     */
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    /**
     * Found by the last two lookups in bind; imgWarningPut holds the view with id imgWarningPut.
     */
    public final ImageView imgWarningTake;

    public final ImageView imgWarningPut;

    /**
     * Only bind calls this. The parameter order differs from the field order, since frameLayout1,
     * contentLayout and frameLayout2 come after the images. Every argument is positional and many
     * share a type, so a reordered call would put views in the wrong fields without a compile
     * error.
     */
    private ItemLocationTopBinding(ConstraintLayout rootLayout, ImageView imageView1, ImageView imageView2,
                                   ImageView imageView3, ImageView imageView4, ImageView imageView5,
                                   FrameLayout frameLayout1, ConstraintLayout contentLayout, FrameLayout frameLayout2,
                                   LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout
                                           linearLayout3, TextView textView1, TextView textView2, TextView textView3,
                                   TextView textView4, TextView textView5, TextView textView6, TextView textView7,
                                   TextView textView8, ImageView imgWarningTake, ImageView imgWarningPut) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.frameLayout1 = frameLayout1;
        this.contentLayout = contentLayout;
        this.frameLayout2 = frameLayout2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.imgWarningTake = imgWarningTake;
        this.imgWarningPut = imgWarningPut;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must add it to a hierarchy itself.
     */
    public static ItemLocationTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it.
     */
    public static ItemLocationTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent. The add is done explicitly below, so bind receives the layout's own
        // root rather than parent.
        View root = inflater.inflate(R.layout.item_location_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional add, so a missing child throws only after the root is
        // already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout and contain every required id, or this throws.
     */
    public static ItemLocationTopBinding bind(View rootView) {
        // Holds the id of the lookup currently being tried; the throw at the end reports it.
        int id;
        missingId:
        {
            // Each lookup sets id first, so when findChildViewById returns null the nested ifs
            // fall through with id naming that view. For example, if locationTopText3 is absent,
            // the lookups up to locationTopText2 succeed, id becomes locationTopText3, the null
            // check fails, and the exception carries that resource name.
            id = R.id.locationTopImage1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationTopImage1);
            if (imageView1 != null) {
                id = R.id.locationTopImage2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationTopImage2);
                if (imageView2 != null) {
                    id = R.id.locationTopImage3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationTopImage3);
                    if (imageView3 != null) {
                        id = R.id.locationTopImage4;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationTopImage4);
                        if (imageView4 != null) {
                            id = R.id.locationTopImage5;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationTopImage5);
                            if (imageView5 != null) {
                                id = R.id.layout1;
                                FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layout1);
                                if (frameLayout1 != null) {
                                    // The root is cast directly with no lookup. A root that is not
                                    // a ConstraintLayout fails here with a ClassCastException
                                    // rather than the missing-view exception.
                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                    id = R.id.layout2;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layout2);
                                    if (frameLayout2 != null) {
                                        id = R.id.linearLayout1;
                                        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
                                        if (linearLayout1 != null) {
                                            id = R.id.linearLayout2;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
                                            if (linearLayout2 != null) {
                                                id = R.id.linearLayout3;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
                                                if (linearLayout3 != null) {
                                                    id = R.id.locationTopText1;
                                                    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText1);
                                                    if (textView1 != null) {
                                                        id = R.id.locationTopText2;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText2);
                                                        if (textView2 != null) {
                                                            id = R.id.locationTopText3;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText3);
                                                            if (textView3 != null) {
                                                                id = R.id.locationTopText4;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText4);
                                                                if (textView4 != null) {
                                                                    id = R.id.locationTopText5;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText5);
                                                                    if (textView5 != null) {
                                                                        id = R.id.locationTopText6;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText6);
                                                                        if (textView6 != null) {
                                                                            id = R.id.locationTopText7;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText7);
                                                                            if (textView7 != null) {
                                                                                id = R.id.locationTopText8;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTopText8);
                                                                                if (textView8 != null) {
                                                                                    // From here the two warning images are checked
                                                                                    // together instead of in their own nested ifs.
                                                                                    id = R.id.imgWarningTake;
                                                                                    // Passes id, which at this point equals
                                                                                    // R.id.imgWarningTake.
                                                                                    ImageView imgWarningTake = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    // id advances to imgWarningPut only when
                                                                                    // imgWarningTake was found. If imgWarningTake is
                                                                                    // missing, the exception names imgWarningTake even
                                                                                    // though imgWarningPut is still looked up.
                                                                                    if (imgWarningTake != null) id = R.id.imgWarningPut;
                                                                                    // Looked up whether or not imgWarningTake was found.
                                                                                    ImageView imgWarningPut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgWarningPut);
                                                                                    // Both views must be non-null; otherwise control
                                                                                    // leaves the block and reaches the throw with id as
                                                                                    // set by the step above.
                                                                                    if (imgWarningTake != null && imgWarningPut != null)
                                                                                    return new ItemLocationTopBinding((ConstraintLayout) rootView, imageView1, imageView2, imageView3, imageView4, imageView5, frameLayout1, contentLayout, frameLayout2, linearLayout1, linearLayout2, linearLayout3, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, imgWarningTake, imgWarningPut);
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
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
     * root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Same object as contentLayout.
        return rootLayout;
    }
}
