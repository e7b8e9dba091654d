/*
 * Binds the layout_activate_subscription card and exposes its details button, its subtitle text
 * and the card itself. inflate builds the view and bind pulls out the children by id. The card
 * field is the root view, so getRoot and cardActivateSubs return the same object. If either
 * looked-up child is missing, bind throws with that id's resource name.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnMoreDetails;

  /**
   * This is the same object as rootView: bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final CardView cardActivateSubs;

  @NonNull
  public final AppCompatTextView subscriptionSubTitle;

  private LayoutActivateSubscriptionBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnMoreDetails, @NonNull CardView cardActivateSubs,
      @NonNull AppCompatTextView subscriptionSubTitle) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.cardActivateSubs = cardActivateSubs;
    this.subscriptionSubTitle = subscriptionSubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activate_subscription, parent, false);
    // parent must be non-null when attachToParent is true. The inflater call above never attaches,
    // so the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivateSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more_details;
      AppCompatButton btnMoreDetails = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      // There is no lookup or null check here because the card is the root itself.
      // findChildViewById searches only below the root, so it would not find the card.
      CardView cardActivateSubs = (CardView) rootView;

      id = R.id.subscription_sub_title;
      AppCompatTextView subscriptionSubTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubTitle == null) {
        break missingId;
      }

      return new LayoutActivateSubscriptionBinding((CardView) rootView, btnMoreDetails,
          cardActivateSubs, subscriptionSubTitle);
    }
    // Reached only through a break, with id still holding the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
