/*
 * Binds the layout_change_subscription screen and exposes its subtitle, button, dot indicator and
 * RecyclerView as typed fields. inflate creates the view from the layout and passes it to bind; a
 * view inflated elsewhere can also be passed to bind directly. bind resolves four children in a
 * fixed order and then calls the private constructor. The constructor's parameter order differs
 * from the field declaration order, so both must be kept in step when a view is added. If any
 * lookup fails, bind throws with the resource name of that id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_change_subscription. Field names do not follow the ids: subscriptionSubTitle
 * comes from change_subscription_sub_title, button from btn_change_more_details and recyclerView
 * from rv_subscriptions_change, as the plan choice sheet reads them.
 * Renaming an id in the layout means updating the matching lookup here.
 */
public final class LayoutChangeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CircleIndicator2 dotsIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subscriptionSubTitle;

  /**
   * Parameters arrive as subtitle, button, indicator, list, which matches the lookup order in bind
   * rather than the field order. The button and list are stored under field names that differ from
   * their parameter names.
   */
  private LayoutChangeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subscriptionSubTitle, @NonNull AppCompatButton btnMoreDetails,
      @NonNull CircleIndicator2 dotsIndicator, @NonNull RecyclerView rvSubscriptionsChange) {
    this.rootView = rootView;
    this.subscriptionSubTitle = subscriptionSubTitle;
    this.button = btnMoreDetails;
    this.dotsIndicator = dotsIndicator;
    this.recyclerView = rvSubscriptionsChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_change_subscription, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is resolved first, so if several children are missing, the message names
      // change_subscription_sub_title.
      id = R.id.change_subscription_sub_title;
      AppCompatTextView subscriptionSubTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubTitle == null) {
        break missingId;
      }

      id = R.id.btn_change_more_details;
      AppCompatButton btnMoreDetails = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // The view is cast straight to CircleIndicator2, so the view under this id must be that
      // class or a subclass.
      CircleIndicator2 dotsIndicator = (CircleIndicator2) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.rv_subscriptions_change;
      RecyclerView rvSubscriptionsChange = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionsChange == null) {
        break missingId;
      }

      return new LayoutChangeSubscriptionBinding((ConstraintLayout) rootView, subscriptionSubTitle,
          btnMoreDetails, dotsIndicator, rvSubscriptionsChange);
    }
    // At this point id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
