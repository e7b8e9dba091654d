/*
 * Binds the item_payment_way layout, rooted in a CardView, to typed fields for an image, a
 * constraint Barrier and two text views. inflate passes the inflated root to bind. bind looks up
 * paymentWayImage, methodBarrier, paymentWayText1 and paymentWayText2 in that order. The first
 * view missing ends bind with a NullPointerException naming its id; otherwise the views go to the
 * private constructor.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentWayBinding implements ViewBinding {
    /**
     * Holds methodBarrier. Barrier is a ConstraintLayout helper view, so it is found by id like
     * any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    private final CardView rootView;

    /**
     * The argument order (image, then barrier) differs from the field order, and bind passes the
     * arguments positionally.
     */
    private ItemPaymentWayBinding(@NonNull CardView rootView, @NonNull ImageView imageView, @NonNull
    Barrier barrier, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.barrier = barrier;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated CardView itself; parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.item_payment_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentWayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.paymentWayImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.paymentWayImage);
            if (imageView != null) {
                // Each id is assigned before its lookup so the final exception reports the view
                // that was missing. For example, it names methodBarrier when the image exists but
                // the barrier does not.
                id = R.id.methodBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.methodBarrier);
                if (barrier != null) {
                    id = R.id.paymentWayText1;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentWayText1);
                    if (textView1 != null) {
                        id = R.id.paymentWayText2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentWayText2);
                        if (textView2 != null) {
                            // The root is cast to CardView only once all four children are found.
                            return new ItemPaymentWayBinding((CardView) rootView, imageView, barrier, textView1, textView2);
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
