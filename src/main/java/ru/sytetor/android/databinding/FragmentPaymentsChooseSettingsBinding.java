/*
 * Turns the fragment_payments_choose_settings layout into references under a FrameLayout root.
 * inflate passes the new root to bind, which checks four children in order. The first child, the
 * Google Pay view, is immediately wrapped in a GooglepayButtonNoShadowCustomBinding. The other
 * three are stored as plain widgets through the private constructor. The first missing id aborts
 * with a NullPointerException naming that id.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentsChooseSettingsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the Google Pay view, not the view itself.
   */
  public final GooglepayButtonNoShadowCustomBinding googlePayButton;

  public final AppCompatTextView titleView;

  public final AppCompatImageView iconView;

  public final FrameLayout container;

  /**
   * The constructor is private; only bind creates instances, and it does so after confirming that
   * all four children exist.
   */
  private FragmentPaymentsChooseSettingsBinding(FrameLayout rootView,
      GooglepayButtonNoShadowCustomBinding googlePayButton,
      AppCompatTextView titleView, AppCompatImageView iconView,
      FrameLayout container) {
    this.rootView = rootView;
    this.googlePayButton = googlePayButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentsChooseSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentsChooseSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if
    // requested, is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_choose_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched beneath rootView, and the root must be a FrameLayout or the final
   * cast throws ClassCastException.
   */
  public static FragmentPaymentsChooseSettingsBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.google_pay_button;
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three lookups, so its work is done even if a
      // later id turns out to be missing.
      GooglepayButtonNoShadowCustomBinding binding_googlePayButton = GooglepayButtonNoShadowCustomBinding.bind(googlePayButton);

      // titleView is found under the id pay_button and must be an AppCompatTextView; a view of
      // another class fails with ClassCastException here.
      id = R.id.pay_button;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fragment_payments_choose_settings_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentPaymentsChooseSettingsBinding((FrameLayout) rootView,
          binding_googlePayButton, titleView, iconView, container);
    }
    // id still holds the lookup that broke out, and getResourceName makes it readable; an
    // undefined id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
