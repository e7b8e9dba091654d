/*
 * Holds the views of the debt_card layout: two MaterialButtons, a close ImageButton and three
 * TextViews, plus the root ConstraintLayout exposed again as constraint. bind resolves six IDs in
 * field order, reusing the root for constraint. It either returns the complete binding or throws
 * naming the first ID it could not find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DebtCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Found under the ID debt_card_close_button, so the field name and the resource ID differ, and
   * renaming one does not rename the other.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * An alias of rootView with no ID of its own. It is public, unlike rootView, which is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView txtHint;

  /**
   * Resolved from debt_card_txt_money. The debt_card_ prefix on this ID and on the hint and close
   * IDs is not mirrored in the field names.
   */
  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtTill;

  private DebtCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnCancel, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout constraint, @NonNull TextView txtHint, @NonNull TextView txtMoney,
      @NonNull TextView txtTill) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.closeButton = closeButton;
    this.constraint = constraint;
    this.txtHint = txtHint;
    this.txtMoney = txtMoney;
    this.txtTill = txtTill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are not applied as LayoutParams until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.debt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebtCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.debt_card_close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.debt_card_txt_hint;
      TextView txtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.debt_card_txt_money;
      TextView txtMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_till;
      TextView txtTill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTill == null) {
        break missingId;
      }

      return new DebtCardBinding((ConstraintLayout) rootView, btnAdd, btnCancel, closeButton,
          constraint, txtHint, txtMoney, txtTill);
    }
    // Reached only through a break, after which id is the ID that came back null. A successful
    // pass returns from inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
