/*
 * Binds dialog_fragment_universal: a ConstraintLayout with a MaterialButton, blue and red close
 * images, a tick image, two TextViews and an embedded charge button. The charge button region is
 * found by ID and turned into a DialogButtonChargeBinding, so one bind call validates both
 * layouts. A missing view in either layout ends the call with a NullPointerException. The root is
 * exposed again as constraint.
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

public final class DialogFragmentUniversalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTurnOn;

  /**
   * A nested binding whose own root is the view with ID charge_button, which must be a
   * FrameLayout.
   */
  @NonNull
  public final DialogButtonChargeBinding chargeButton;

  @NonNull
  public final ImageView closeImgBlue;

  @NonNull
  public final ImageView closeImgRed;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView textDesc;

  /**
   * Holds the ImageView with ID image_view.
   */
  @NonNull
  public final ImageView ticBlue;

  @NonNull
  public final TextView txtHint;

  private DialogFragmentUniversalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTurnOn, @NonNull DialogButtonChargeBinding chargeButton,
      @NonNull ImageView closeImgBlue, @NonNull ImageView closeImgRed,
      @NonNull ConstraintLayout constraint, @NonNull TextView textDesc, @NonNull ImageView ticBlue,
      @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnTurnOn = btnTurnOn;
    this.chargeButton = chargeButton;
    this.closeImgBlue = closeImgBlue;
    this.closeImgRed = closeImgRed;
    this.constraint = constraint;
    this.textDesc = textDesc;
    this.ticBlue = ticBlue;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUniversalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_turn_on;
      MaterialButton btnTurnOn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.charge_button;
      // Fetched as a plain View because only the nested bind needs its type.
      View chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }
      // If the charge button subtree lacks btn_model, shimmer_frame or txt_money, the exception
      // thrown inside the nested bind names that inner ID rather than charge_button, and the later
      // lookups in this method never run.
      DialogButtonChargeBinding binding_chargeButton = DialogButtonChargeBinding.bind(chargeButton);

      id = R.id.close_img_blue;
      ImageView closeImgBlue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImgBlue == null) {
        break missingId;
      }

      id = R.id.close_img_red;
      ImageView closeImgRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImgRed == null) {
        break missingId;
      }

      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // The description TextView sits under add_card_bottomsheet_text_desc, and the field name
      // keeps only the last part of that ID.
      id = R.id.add_card_bottomsheet_text_desc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView ticBlue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticBlue == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // When all six ID lookups succeed and the nested bind returns, the binding is built with the
      // root passed twice, once as rootView and once as constraint.
      return new DialogFragmentUniversalBinding((ConstraintLayout) rootView, btnTurnOn,
          binding_chargeButton, closeImgBlue, closeImgRed, constraint, textDesc, ticBlue, txtHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
