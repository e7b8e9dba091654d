/*
 * Binds the views of the payment finish dialog layout: inflate turns the layout into a view tree
 * and hands it to bind, which looks up the finish button, status icon and two text views by id and
 * keeps them with the root in one immutable object. Callers that already hold an inflated view can
 * call bind directly. getRoot returns the same ConstraintLayout that the public root field holds.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quasavia.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCpsdkPaymentFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFinish;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public static DialogCpsdkPaymentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpsdkPaymentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own top view
    // instead of the parent, which is what bind expects; the parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_cpsdk_payment_finish, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; the one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogCpsdkPaymentFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFinish, @NonNull ImageView iconStatus,
      @NonNull ConstraintLayout root, @NonNull TextView textDescription,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.iconStatus = iconStatus;
    this.root = root;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
  }

  @NonNull
  public static DialogCpsdkPaymentFinishBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.button_finish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // The root is not looked up by id: the given view is cast, so bind throws ClassCastException
      // if it is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new DialogCpsdkPaymentFinishBinding((ConstraintLayout) rootView, buttonFinish,
          iconStatus, root, textDescription, textStatus);
    }
    // Reached only through a break, and the lookups run in order, so with both text views absent
    // id still holds text_description's id and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
