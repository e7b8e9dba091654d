/*
 * Turns the fragment_payments_settings layout into typed references under a FrameLayout root.
 * inflate creates the tree and passes it to bind, which performs seven lookups in a fixed order.
 * Two of the children are wrapped in their own bindings, GooglePayItemBinding and
 * ItemPaymentWayBinding, so their inner views are reached through those objects. The rest are
 * stored directly. The first lookup that fails stops the sequence, and its id name goes into a
 * NullPointerException.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentsSettingsBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView titleView;

  public final MaterialButton addButton;

  /**
   * This is a nested binding over the google_pay_item view; its inner views are reached through
   * this object.
   */
  public final GooglePayItemBinding googlePayItem;

  /**
   * This is a nested binding over the payment_way_item view, built in bind only after that view is
   * found.
   */
  public final ItemPaymentWayBinding paymentWayItem;

  public final AppCompatImageView iconView;

  public final LinearLayout listContainer;

  public final TextView subtitleView;

  /**
   * The constructor is private; bind calls it only when all seven lookups have returned non-null
   * views.
   */
  private FragmentPaymentsSettingsBinding(FrameLayout rootView,
      TextView titleView, MaterialButton addButton,
      GooglePayItemBinding googlePayItem, ItemPaymentWayBinding paymentWayItem,
      AppCompatImageView iconView, LinearLayout listContainer,
      TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.addButton = addButton;
    this.googlePayItem = googlePayItem;
    this.paymentWayItem = paymentWayItem;
    this.iconView = iconView;
    this.listContainer = listContainer;
    this.subtitleView = subtitleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentsSettingsBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attach, so the result is a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentsSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters, because attachToRoot is false. The
    // addView call below performs the attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search beneath rootView, and the cast before construction needs rootView to be a
   * FrameLayout.
   */
  public static FragmentPaymentsSettingsBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so after a break, id names the view that was not found.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_settings_add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.google_pay_item;
      View googlePayItem = ViewBindings.findChildViewById(rootView, id);
      if (googlePayItem == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found. Its bind therefore runs
      // before the payment_way_item lookup, and its work is done even if a later id is missing.
      GooglePayItemBinding binding_googlePayItem = GooglePayItemBinding.bind(googlePayItem);

      id = R.id.payment_way_item;
      View paymentWayItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayItem == null) {
        break missingId;
      }
      // The same pattern applies to the payment way item: find the container view first, then bind
      // its children.
      ItemPaymentWayBinding binding_paymentWayItem = ItemPaymentWayBinding.bind(paymentWayItem);

      id = R.id.fragment_payments_settings_icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_settings_list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This return is reached only when every lookup succeeded; the nested bindings are passed in
      // place of their container views.
      return new FragmentPaymentsSettingsBinding((FrameLayout) rootView, titleView, addButton,
          binding_googlePayItem, binding_paymentWayItem, iconView, listContainer, subtitleView);
    }
    // getResourceName gives the package:type/entry name of the failed id; an id absent from the
    // resources throws Resources.NotFoundException rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
