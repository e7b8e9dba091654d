/*
 * Binds the payment options dialog layout: a pay-by-card button, a nested binding for an included
 * wallet button layout, save-card and send-receipt checkboxes with their info images, an email
 * field with its wrapper and hint text, a title, a button row and a plain view. inflate builds the
 * tree and passes its root to bind. bind resolves children by id in alphabetical field order and
 * delegates the included layout to LayoutGooglepayButtonBinding.bind. The first missing id aborts
 * with a NullPointerException naming it. A completed binding therefore holds every view, and its
 * fields never change after construction.
 */
package inc.tiptoppay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTtpsdkPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCardBeSavedPopup;

  /**
   * A nested binding rather than a view; its getRoot() is the child found under
   * R.id.button_googlepay.
   */
  @NonNull
  public final LayoutGooglepayButtonBinding buttonGooglepay;

  @NonNull
  public final Button buttonPayCard;

  @NonNull
  public final ImageView buttonSaveCardPopup;

  @NonNull
  public final MaterialCheckBox checkboxSaveCard;

  @NonNull
  public final MaterialCheckBox checkboxSendReceipt;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final ImageView imageDragHandle;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Same object as getRoot(); cast from the bound view, since child lookup starts below it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textCardBeSaved;

  @NonNull
  public final TextView textEmailRequire;

  @NonNull
  public final TextInputLayout textFieldEmail;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View viewBlockButtons;

  private DialogTtpsdkPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCardBeSavedPopup, @NonNull LayoutGooglepayButtonBinding buttonGooglepay,
      @NonNull Button buttonPayCard, @NonNull ImageView buttonSaveCardPopup,
      @NonNull MaterialCheckBox checkboxSaveCard, @NonNull MaterialCheckBox checkboxSendReceipt,
      @NonNull TextInputEditText editEmail, @NonNull ImageView imageDragHandle,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout root,
      @NonNull TextView textCardBeSaved, @NonNull TextView textEmailRequire,
      @NonNull TextInputLayout textFieldEmail, @NonNull TextView textTitle,
      @NonNull View viewBlockButtons) {
    this.rootView = rootView;
    this.buttonCardBeSavedPopup = buttonCardBeSavedPopup;
    this.buttonGooglepay = buttonGooglepay;
    this.buttonPayCard = buttonPayCard;
    this.buttonSaveCardPopup = buttonSaveCardPopup;
    this.checkboxSaveCard = checkboxSaveCard;
    this.checkboxSendReceipt = checkboxSendReceipt;
    this.editEmail = editEmail;
    this.imageDragHandle = imageDragHandle;
    this.layoutButtons = layoutButtons;
    this.root = root;
    this.textCardBeSaved = textCardBeSaved;
    this.textEmailRequire = textEmailRequire;
    this.textFieldEmail = textFieldEmail;
    this.textTitle = textTitle;
    this.viewBlockButtons = viewBlockButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtpsdkPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtpsdkPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_ttpsdk_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtpsdkPaymentOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order of assignments decides which id is reported. If both edit_email and text_title are
    // missing, id is R.id.edit_email at the break, and the later lookups never run.
    missingId: {
      id = R.id.button_card_be_saved_popup;
      ImageView buttonCardBeSavedPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCardBeSavedPopup == null) {
        break missingId;
      }

      id = R.id.button_googlepay;
      // Fetched as a plain View because the nested bind does the cast, and it needs a
      // RelativeLayout.
      View buttonGooglepay = ViewBindings.findChildViewById(rootView, id);
      if (buttonGooglepay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a wrong root type in the included layout throws
      // ClassCastException even when a later view is also missing.
      LayoutGooglepayButtonBinding binding_buttonGooglepay = LayoutGooglepayButtonBinding.bind(buttonGooglepay);

      id = R.id.button_pay_card;
      Button buttonPayCard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPayCard == null) {
        break missingId;
      }

      id = R.id.button_save_card_popup;
      ImageView buttonSaveCardPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCardPopup == null) {
        break missingId;
      }

      id = R.id.checkbox_save_card;
      // The cast throws ClassCastException if the view carrying this id is not a MaterialCheckBox.
      MaterialCheckBox checkboxSaveCard = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSaveCard == null) {
        break missingId;
      }

      id = R.id.checkbox_send_receipt;
      MaterialCheckBox checkboxSendReceipt = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSendReceipt == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.image_drag_handle;
      ImageView imageDragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDragHandle == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Needs no null check, but it throws if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_card_be_saved;
      TextView textCardBeSaved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCardBeSaved == null) {
        break missingId;
      }

      id = R.id.text_email_require;
      TextView textEmailRequire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailRequire == null) {
        break missingId;
      }

      id = R.id.text_field_email;
      TextInputLayout textFieldEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_block_buttons;
      View viewBlockButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockButtons == null) {
        break missingId;
      }

      return new DialogTtpsdkPaymentOptionsBinding((ConstraintLayout) rootView,
          buttonCardBeSavedPopup, binding_buttonGooglepay, buttonPayCard, buttonSaveCardPopup,
          checkboxSaveCard, checkboxSendReceipt, editEmail, imageDragHandle, layoutButtons, root,
          textCardBeSaved, textEmailRequire, textFieldEmail, textTitle, viewBlockButtons);
    }
    // The qualified resource name makes the message point at the exact missing entry, for example
    // one ending in id/text_field_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
