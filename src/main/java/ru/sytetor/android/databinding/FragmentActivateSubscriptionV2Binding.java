/*
 * Turns the fragment_activate_subscription_v2 layout into typed view references. inflate builds
 * the tree and passes the root to bind. bind looks up thirteen children by ID and uses the root
 * itself as a fourteenth field, contentLayout. The first lookup that returns null ends bind with a
 * NullPointerException naming that view's ID, so every field of a returned binding is non-null.
 * Two of the fields use the app's own TripleGradientTextView type, so the layout must declare
 * those views with that class.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.utils.TripleGradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references collected at bind time; one instance corresponds to one inflated tree.
 */
public final class FragmentActivateSubscriptionV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Same object as rootView. bind casts the root instead of looking it up, so getRoot() and
   * contentLayout always return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout bonusLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TripleGradientTextView amountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TripleGradientTextView balanceText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * rootView and contentLayout receive the same reference from bind. Assignments go by name, so
   * the differing order of parameters and fields has no effect.
   */
  private FragmentActivateSubscriptionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatButton confirmButton,
      @NonNull ConstraintLayout bonusLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout priceLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView hintText, @NonNull TextView noteText,
      @NonNull TripleGradientTextView amountText, @NonNull TripleGradientTextView balanceText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.detailsLayout = detailsLayout;
    this.bonusLayout = bonusLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.noteText = noteText;
    this.balanceText = balanceText;
    this.headerLayout = headerLayout;
    this.priceLayout = priceLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateSubscriptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateSubscriptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // inflated root that bind needs. Passing parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_activate_subscription_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the root cannot be found by its own ID. That is why
   * contentLayout is taken by a cast rather than a lookup.
   */
  @NonNull
  public static FragmentActivateSubscriptionV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labelled block, leaving id set to the ID that was just
    // looked up. Only a run in which all thirteen lookups succeed reaches the return.
    missingId: {
      id = R.id.activation_bonus_button;
      // The generic lookup result is cast to LinearLayout on assignment. If the view with this ID
      // is of another class, this throws ClassCastException rather than taking the null branch.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.bonus_layout;
      ConstraintLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.close_img_blue;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.fragment_activate_subscription_v2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_activate_subscription_v2_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fragment_activate_subscription_v2_details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Done between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException here, before the remaining views are checked, and the missing-ID
      // message is never produced for them.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_activate_subscription_v2_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      // The cast to TripleGradientTextView likewise requires the layout to declare this view with
      // exactly that class or a subclass.
      TripleGradientTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TripleGradientTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The first argument and contentLayout are the same root object cast twice to
      // ConstraintLayout.
      return new FragmentActivateSubscriptionV2Binding((ConstraintLayout) rootView, headerLayout,
          confirmButton, bonusLayout, iconImage, priceLayout, titleText, subtitleText,
          detailsLayout, detailText, contentLayout, hintText, noteText, amountText, balanceText);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so if
    // the note lookup failed, the message ends in id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
