/*
 * Binds dialog_button_charge, a FrameLayout holding a TwoLinesButton, a ShimmerFrameLayout and a
 * TextView. Besides the inflate path here, bind is also called by DialogFragmentUniversalBinding
 * on the view it finds under charge_button. That view must therefore be a FrameLayout with these
 * three descendants.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.sytetor.android.R;
import ru.sytetor.android.view.two_lines_button.TwoLinesButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonChargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoLinesButton btnModel;

  /**
   * Typed as the shimmer library's container, so the view with ID shimmer_frame must be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final TextView txtMoney;

  private DialogButtonChargeBinding(@NonNull FrameLayout rootView,
      @NonNull TwoLinesButton btnModel, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.btnModel = btnModel;
    this.shimmerFrame = shimmerFrame;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_button_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonChargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with break,
    // instead of repeating the throw after every check.
    missingId: {
      id = R.id.btn_model;
      TwoLinesButton btnModel = (TwoLinesButton) ViewBindings.findChildViewById(rootView, id);
      if (btnModel == null) {
        break missingId;
      }

      id = R.id.shimmer_frame;
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is noticed only after all three
      // children were found.
      return new DialogButtonChargeBinding((FrameLayout) rootView, btnModel, shimmerFrame, txtMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
