/*
 * Wraps an inflated card layout whose root is a CardView and exposes its required children as
 * final fields. Both inflate overloads end in bind, and callers can also call bind directly on an
 * existing root. bind looks up each child by ID and builds the instance only when all of them are
 * present; otherwise it throws, naming the first missing ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_bank_card_progress layout file.
 */
public final class FragmentBankCardProgressBinding implements ViewBinding {
  /**
   * This field is private, and getRoot returns this same CardView instance that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * This is the root itself, cast in bind rather than looked up, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from the child with ID error_icon.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView valueText;

  private FragmentBankCardProgressBinding(@NonNull CardView rootView, @NonNull ConstraintLayout layout,
      @NonNull CardView cardView, @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.textView = textView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so layout params are resolved against it, and attaching
   * is done by hand afterwards. parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentBankCardProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast here without a lookup, after content_layout has already been found, so a
      // root that is not a CardView fails at this point with a ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.error_icon;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.number_label;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new FragmentBankCardProgressBinding((CardView) rootView, layout, cardView, progressBar,
          imageView, textView, valueText);
    }
    // id still holds the ID that failed. For example, if content_layout is found but error_icon is
    // not, the break leaves id at R.id.error_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
