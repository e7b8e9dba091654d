/*
 * Binds the recheck_powerbank_number_bottom_sheet layout: a ConstraintLayout root with two
 * buttons, two images and two text views. Both inflate overloads funnel into bind. bind resolves
 * the children in a fixed order and stops at the first absent one, reporting its id. contentLayout
 * is not a separate child: it is the root itself, so a binding holds the same object in
 * contentLayout and in getRoot.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecheckPowerbankNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeImage;

  /**
   * Always the same object as the root, because bind assigns it from rootView instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView iconImage;

  private RecheckPowerbankNumberBottomSheetBinding(@NonNull final ConstraintLayout root,
      @NonNull final MaterialButton confirmButton, @NonNull final MaterialButton cancelButton,
      @NonNull final ImageView closeImage, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView titleText, @NonNull final TextView numberText,
      @NonNull final ImageView iconImage) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.numberText = numberText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecheckPowerbankNumberBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecheckPowerbankNumberBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching; addView below attaches on request, so attachToParent true
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.recheck_powerbank_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecheckPowerbankNumberBottomSheetBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports it. If confirm_button resolves
      // but cancel_button does not, the message names cancel_button and the later lookups are
      // skipped.
      id = R.id.confirm_button;
      final MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      final ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Taken from the root cast rather than found by id, so it can never trigger the missing-view
      // path. id still holds close_image here, but no break follows this step.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The ids of the title and the icon carry a recheck_ prefix while the field names do not.
      // The error message shows the id name, not the field name.
      id = R.id.recheck_title_text;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number_text;
      final TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.recheck_icon_image;
      final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView is cast a second time for the root; both casts fail alike if it is not a
      // ConstraintLayout.
      return new RecheckPowerbankNumberBottomSheetBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, closeImage, contentLayout, titleText, numberText, iconImage);
    }
    // Looks up the resource name of the id from the failed step for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
