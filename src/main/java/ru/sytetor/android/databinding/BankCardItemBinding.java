/*
 * Binds the bank card item layout to typed view references: inflate builds the layout's views and
 * passes them to bind, which casts the root to a FrameLayout and looks up the card number text
 * view by ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.R;

public final class BankCardItemBinding implements ViewBinding {

    private final FrameLayout root;

    public final FrameLayout layout;

    public final AppCompatTextView cardNumber;

    private BankCardItemBinding(FrameLayout root, FrameLayout layout, AppCompatTextView cardNumber) {
        this.root = root;
        this.layout = layout;
        this.cardNumber = cardNumber;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BankCardItemBinding bind(View rootView) {
        FrameLayout fl = (FrameLayout) rootView;
        AppCompatTextView tvCardNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCardNumber);
        // A layout lacking tvCardNumber fails here with the resource name, not later on first use.
        if (tvCardNumber == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvCardNumber);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same FrameLayout fills both root and layout.
        return new BankCardItemBinding(fl, fl, tvCardNumber);
    }

    public static BankCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BankCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item's own root rather than the parent, so bind
        // receives the FrameLayout.
        View root = inflater.inflate(R.layout.bank_card_item, parent, false);
        if (attachToParent) {
            // Parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

}
