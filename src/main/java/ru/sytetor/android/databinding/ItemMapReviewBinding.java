/*
 * Binds the views of a card layout to typed fields so callers reach them without repeated lookups.
 * The inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up five required child views by ID and fails on the first one absent. Callers use getRoot
 * to place the card and the public fields to fill it.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMapReviewBinding implements ViewBinding {
  /**
   * The card passed to bind, returned unchanged by getRoot.
   */
  private final CardView rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView reviewText;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatImageView photoImage;

  private ItemMapReviewBinding(CardView rootView, AppCompatImageView iconImage,
      AppCompatTextView reviewText, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, AppCompatImageView photoImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.reviewText = reviewText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.photoImage = photoImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemMapReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMapReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the returned root is the layout's own
    // root, not the parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_map_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMapReviewBinding bind(View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first missing
    // view's ID for the error below.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.review_text;
      AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.photo_image;
      AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new ItemMapReviewBinding((CardView) rootView, iconImage, reviewText, primaryButton,
          secondaryButton, photoImage);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
