/*
 * Turns the fragment_bank_card_error layout into typed references rooted at a CardView. inflate
 * builds the tree and bind looks up six descendants by ID: a ConstraintLayout, a MaterialButton,
 * two ImageViews and two text views. bind reuses the root card as the iconCard field and passes
 * everything to the private constructor. The first missing view ends bind with a
 * NullPointerException naming its ID, so every field of a returned binding is non-null.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only the views gathered by bind; one instance corresponds to one inflated tree.
 */
public final class FragmentBankCardErrorBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Same object as rootView. bind casts the root instead of looking this view up, so getRoot() and
   * iconCard return the same CardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView iconCard;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only bind calls this. rootView and iconCard arrive as the same reference, and fields are
   * assigned by name.
   */
  private FragmentBankCardErrorBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull MaterialButton retryButton, @NonNull androidx.cardview.widget.CardView iconCard,
      @NonNull ImageView errorIcon, @NonNull ImageView closeIcon, @NonNull TextView messageText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.iconCard = iconCard;
    this.errorIcon = errorIcon;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated CardView rather than the
    // parent. parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_bank_card_error, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, which is why the root card is cast rather than found by ID.
   */
  @NonNull
  public static FragmentBankCardErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labelled block with id left at that lookup's ID. Only
    // six successful lookups reach the return.
    missingId: {
      id = R.id.content_layout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Cast done between lookups. A root that is not a CardView throws ClassCastException here,
      // before the remaining four views are checked.
      androidx.cardview.widget.CardView rootCard = (androidx.cardview.widget.CardView) rootView;

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.number_label;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.value_text;
      // The generic result is cast to AppCompatTextView on assignment, so a plain TextView with
      // this ID would throw ClassCastException instead of being reported missing.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The first argument and rootCard are the same root object.
      return new FragmentBankCardErrorBinding((androidx.cardview.widget.CardView) rootView,
          contentLayout, retryButton, rootCard, errorIcon, closeIcon, messageText, titleText);
    }
    // Reached only through a break. getResourceName expands the numeric ID, so if the last lookup
    // failed, the message ends in id/value_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
