/*
 * Turns the fragment_bank_card layout into typed references rooted at a NestedScrollView. inflate
 * builds the tree and bind looks up seventeen descendants by ID. These are a header, a button, a
 * card frame, two images, titles, three AppCompatEditText inputs, three rows and four labels. bind
 * also reuses the root itself as contentScroll. The first lookup that returns null ends bind with
 * a NullPointerException naming its ID, so a returned binding has all eighteen public fields
 * non-null. The root must be a NestedScrollView, since bind casts it twice without checking.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only the views collected by bind; one instance serves exactly one inflated tree.
 */
public final class FragmentBankCardBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and also exposed as contentScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final AppCompatEditText expiryInput;

  @NonNull
  public final AppCompatEditText cvcInput;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final TextView cvcLabel;

  @NonNull
  public final TextView holderLabel;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, because the search
   * covers only descendants.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout numberRow;

  @NonNull
  public final LinearLayout expiryRow;

  @NonNull
  public final LinearLayout cvcRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, passing views in lookup order. Fields are assigned by name, so the
   * differing parameter and field orders do not mix up views.
   */
  private FragmentBankCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull MaterialButton payButton,
      @NonNull FrameLayout cardFrame, @NonNull ImageView cardLogo,
      @NonNull NestedScrollView contentScroll, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull AppCompatEditText numberInput,
      @NonNull AppCompatEditText expiryInput, @NonNull AppCompatEditText cvcInput,
      @NonNull LinearLayout numberRow, @NonNull LinearLayout expiryRow,
      @NonNull LinearLayout cvcRow, @NonNull ImageView paymentIcon,
      @NonNull TextView numberLabel, @NonNull TextView expiryLabel,
      @NonNull TextView cvcLabel, @NonNull TextView holderLabel) {
    // rootView and contentScroll receive the same reference here.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.payButton = payButton;
    this.cardFrame = cardFrame;
    this.cardLogo = cardLogo;
    this.paymentIcon = paymentIcon;
    this.numberInput = numberInput;
    this.expiryInput = expiryInput;
    this.cvcInput = cvcInput;
    this.numberLabel = numberLabel;
    this.expiryLabel = expiryLabel;
    this.cvcLabel = cvcLabel;
    this.holderLabel = holderLabel;
    this.contentScroll = contentScroll;
    this.numberRow = numberRow;
    this.expiryRow = expiryRow;
    this.cvcRow = cvcRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because LayoutInflater would otherwise return the parent instead
    // of the inflated NestedScrollView that bind needs. Passing parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the root cannot be found by its own ID.
   */
  @NonNull
  public static FragmentBankCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id at the ID just tried. Only
    // seventeen successful lookups reach the return.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment. A
      // view with this ID of another class throws ClassCastException rather than taking the null
      // branch.
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.card_frame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // Cast happens between lookups. A root that is not a NestedScrollView throws
      // ClassCastException here, before the remaining views are checked.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.fragment_bank_card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fragment_bank_card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number_input;
      // Each of the three inputs must be an AppCompatEditText or subclass, or the assignment cast
      // fails.
      AppCompatEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.expiry_input;
      AppCompatEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      AppCompatEditText cvcInput = ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.number_row;
      LinearLayout numberRow = ViewBindings.findChildViewById(rootView, id);
      if (numberRow == null) {
        break missingId;
      }

      id = R.id.expiry_row;
      LinearLayout expiryRow = ViewBindings.findChildViewById(rootView, id);
      if (expiryRow == null) {
        break missingId;
      }

      id = R.id.cvc_row;
      LinearLayout cvcRow = ViewBindings.findChildViewById(rootView, id);
      if (cvcRow == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.number_label;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.expiry_label;
      TextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.cvc_label;
      TextView cvcLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvcLabel == null) {
        break missingId;
      }

      id = R.id.holder_label;
      TextView holderLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderLabel == null) {
        break missingId;
      }

      // The first argument and contentScroll are the same root cast twice.
      return new FragmentBankCardBinding((NestedScrollView) rootView, headerLayout, payButton,
          cardFrame, cardLogo, contentScroll, subtitleText, titleText, numberInput, expiryInput,
          cvcInput, numberRow, expiryRow, cvcRow, paymentIcon, numberLabel, expiryLabel,
          cvcLabel, holderLabel);
    }
    // Reached only through a break. getResourceName expands the ID to package:type/entry, so if
    // the holder label lookup failed, the message ends in id/holder_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
