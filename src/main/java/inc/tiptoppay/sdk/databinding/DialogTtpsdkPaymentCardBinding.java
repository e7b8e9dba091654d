/*
 * Binds the card-entry dialog layout: the card number, expiry and CVV text inputs with their
 * TextInputLayout wrappers, the scan and pay buttons, a title, two images and a plain view.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up each
 * child by id in a fixed order, casts it to its widget type, and stops at the first one that is
 * absent by throwing with that id's resource name. Callers reach the views only through the
 * returned binding, whose final fields are all set once in the private constructor.
 */
package inc.tiptoppay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTtpsdkPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final TextInputEditText editCardCvv;

  @NonNull
  public final TextInputEditText editCardExp;

  @NonNull
  public final TextInputEditText editCardNumber;

  @NonNull
  public final ImageView icPs;

  @NonNull
  public final ImageView imageDragHandle;

  /**
   * Same object as getRoot(); it is taken by casting rootView because the child lookup searches
   * only below the view it is given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextInputLayout tilCardCvv;

  @NonNull
  public final TextInputLayout tilCardExp;

  @NonNull
  public final TextInputLayout tilCardNumber;

  /**
   * Typed as a plain View, so bind accepts any widget carrying this id without a cast.
   */
  @NonNull
  public final View viewBlockButtons;

  private DialogTtpsdkPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnScan, @NonNull Button buttonPay,
      @NonNull TextInputEditText editCardCvv, @NonNull TextInputEditText editCardExp,
      @NonNull TextInputEditText editCardNumber, @NonNull ImageView icPs,
      @NonNull ImageView imageDragHandle, @NonNull ConstraintLayout root,
      @NonNull TextView textTitle, @NonNull TextInputLayout tilCardCvv,
      @NonNull TextInputLayout tilCardExp, @NonNull TextInputLayout tilCardNumber,
      @NonNull View viewBlockButtons) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.buttonPay = buttonPay;
    this.editCardCvv = editCardCvv;
    this.editCardExp = editCardExp;
    this.editCardNumber = editCardNumber;
    this.icPs = icPs;
    this.imageDragHandle = imageDragHandle;
    this.root = root;
    this.textTitle = textTitle;
    this.tilCardCvv = tilCardCvv;
    this.tilCardExp = tilCardExp;
    this.tilCardNumber = tilCardNumber;
    this.viewBlockButtons = viewBlockButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtpsdkPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtpsdkPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent; parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.dialog_ttpsdk_payment_card, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtpsdkPaymentCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves behind the id of the view that was
    // missing. For example, if edit_card_exp is absent, btnScan through editCardCvv have been
    // found, id equals R.id.edit_card_exp, and no later view is tried.
    missingId: {
      id = R.id.btn_scan;
      // A view that has this id but is not an ImageButton makes the cast throw ClassCastException
      // instead of reaching the missing-view message.
      ImageButton btnScan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.button_pay;
      Button buttonPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.edit_card_cvv;
      TextInputEditText editCardCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCardCvv == null) {
        break missingId;
      }

      id = R.id.edit_card_exp;
      TextInputEditText editCardExp = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCardExp == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      TextInputEditText editCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.ic_ps;
      ImageView icPs = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPs == null) {
        break missingId;
      }

      id = R.id.image_drag_handle;
      ImageView imageDragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDragHandle == null) {
        break missingId;
      }

      // Sits in the alphabetical run of fields and needs no null check, but the cast throws if
      // rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.til_card_cvv;
      TextInputLayout tilCardCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCardCvv == null) {
        break missingId;
      }

      id = R.id.til_card_exp;
      TextInputLayout tilCardExp = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCardExp == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.view_block_buttons;
      // No cast, matching the View-typed field.
      View viewBlockButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockButtons == null) {
        break missingId;
      }

      return new DialogTtpsdkPaymentCardBinding((ConstraintLayout) rootView, btnScan, buttonPay,
          editCardCvv, editCardExp, editCardNumber, icPs, imageDragHandle, root, textTitle,
          tilCardCvv, tilCardExp, tilCardNumber, viewBlockButtons);
    }
    // getResourceName gives the qualified name, ending in id/ plus the entry, for example
    // id/til_card_cvv. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
