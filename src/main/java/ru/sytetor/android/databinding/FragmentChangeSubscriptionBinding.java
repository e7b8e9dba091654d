/*
 * Holds typed references to the views of the fragment_change_subscription layout, so a screen can
 * use them without looking up ids again. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each required child by id in a fixed order and, at the first absent
 * one, throws a NullPointerException that names that id's resource name. The two included layouts,
 * count_rent and activate_subscription, are wrapped in their own binding objects, and
 * layoutContainer is the root itself rather than a child. All fields are final and set once in the
 * private constructor, so an instance can only come from bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChangeSubscriptionBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot; it is the same object as
   * layoutContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final AppCompatButton buttonSecondary;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Wraps the view found under R.id.count_rent, bound by CountRentBinding.bind, so the children of
   * the included layout are reached through this nested object.
   */
  @NonNull
  public final CountRentBinding countRent;

  @NonNull
  public final LayoutActivateSubscriptionBinding activateSubscription;

  /**
   * Found under R.id.text_subscription_title, not text_title, so searching the layout for the
   * field name will not find it.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textDescription;

  /**
   * Private, so callers get instances only through inflate or bind, which pass an argument only
   * after it has been found.
   */
  private FragmentChangeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageLogo,
      @NonNull AppCompatButton buttonPrimary, @NonNull AppCompatButton buttonSecondary,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull ConstraintLayout layoutContainer, @NonNull CountRentBinding countRent,
      @NonNull LayoutActivateSubscriptionBinding activateSubscription,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textPrice,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageLogo = imageLogo;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutContainer = layoutContainer;
    this.countRent = countRent;
    this.activateSubscription = activateSubscription;
    this.textTitle = textTitle;
    this.textPrice = textPrice;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout params, and addView below
    // does the attaching. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_change_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // On success the method returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.button_primary;
      AppCompatButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      AppCompatButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as the container, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.count_rent;
      View countRent = ViewBindings.findChildViewById(rootView, id);
      if (countRent == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-id exception for children of the included
      // layout, before any later lookup here runs.
      CountRentBinding binding_countRent = CountRentBinding.bind(countRent);

      id = R.id.activate_subscription;
      View activateSubscription = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscription == null) {
        break missingId;
      }
      LayoutActivateSubscriptionBinding binding_activateSubscription = LayoutActivateSubscriptionBinding.bind(activateSubscription);

      id = R.id.text_subscription_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new FragmentChangeSubscriptionBinding((ConstraintLayout) rootView, imageBack, imageLogo,
          buttonPrimary, buttonSecondary, layoutFirst, layoutSecond, layoutContainer,
          binding_countRent, binding_activateSubscription, textTitle, textPrice, textDescription);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a layout without image_logo fails here reporting that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
