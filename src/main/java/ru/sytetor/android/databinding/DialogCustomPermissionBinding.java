/*
 * Binds dialog_custom_permission, a ConstraintLayout with a MaterialButton, close and secondary
 * images, an icon FrameLayout and three TextViews, with the root exposed again as constraint. The
 * layout and every ID come from the R class of the separate package imported above, not from the
 * app's own R, so they must exist in that package's resources. bind checks seven IDs in field
 * order and throws on the first absent one.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under restore_button. Several field names in this class differ from their IDs, so check
   * the ID in bind before editing the layout.
   */
  @NonNull
  public final MaterialButton btnTurnOn;

  /**
   * Found under close_img_blue, an ID also read by DialogFragmentUniversalBinding, which takes it
   * from the app's own R class instead.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout imgIcon;

  /**
   * textDesc and txtDesc are two different TextViews, from the IDs text_desc and txt_desc, and
   * mixing them up still compiles.
   */
  @NonNull
  public final TextView textDesc;

  @NonNull
  public final ImageView twoIcon;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView txtDesc;

  /**
   * Bound to the view with ID title, not to an ID named after this field.
   */
  @NonNull
  public final TextView txtHint;

  private DialogCustomPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTurnOn, @NonNull ImageView imgClose,
      @NonNull FrameLayout imgIcon, @NonNull TextView textDesc, @NonNull ImageView twoIcon,
      @NonNull ConstraintLayout constraint, @NonNull TextView txtDesc, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnTurnOn = btnTurnOn;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.textDesc = textDesc;
    this.twoIcon = twoIcon;
    this.constraint = constraint;
    this.txtDesc = txtDesc;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restore_button;
      MaterialButton btnTurnOn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.close_img_blue;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      FrameLayout imgIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.two_icon;
      ImageView twoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twoIcon == null) {
        break missingId;
      }

      // The root doubles as constraint without a lookup, so the id variable still names two_icon
      // at this point.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // title is the last lookup, so if it is the only absent view, the message names title.
      id = R.id.title;
      TextView txtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      return new DialogCustomPermissionBinding((ConstraintLayout) rootView, btnTurnOn, imgClose,
          imgIcon, textDesc, twoIcon, constraint, txtDesc, txtHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
