/*
 * Binds the views of the fragment_powerbank_checking layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each required view by ID in a fixed order and returns a fully filled instance, or
 * throws a NullPointerException naming the first ID it could not find. One field is itself a
 * binding: the included toolbar's root is found here and passed to
 * ToolbarSupportTransparentDarkBinding.bind, so callers reach that toolbar's views through the
 * nested object.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.R;

public final class FragmentPowerbankCheckingBinding implements ViewBinding {
  public final MaterialButton btnBack;

  public final MaterialButton btnContinue;

  public final MaterialButton btnScanQr;

  public final ImageView heartImage;

  public final ImageView locationImage;

  /**
   * Holds a nested binding rather than a View; bind builds it from the included toolbar's root
   * view.
   */
  public final ToolbarSupportTransparentDarkBinding toolbarInclusionManualQr;

  public final TextView additionalInfoText;

  public final TextView addressText;

  public final ImageView depositImage;

  public final TextView depositInfoText;

  public final LinearLayout depositLayout;

  public final TextView instructionText;

  public final TextView tvNumberVending;

  public final TextView vendingNameText;

  /**
   * Parameters are positional and include long runs of the same type (TextView, ImageView). Their
   * order must match the call in bind, since a swap compiles but wires fields to the wrong views.
   */
  private FragmentPowerbankCheckingBinding(ConstraintLayout rootView,
      MaterialButton btnBack, MaterialButton btnContinue,
      MaterialButton btnScanQr, ImageView heartImage, ImageView locationImage,
      ToolbarSupportTransparentDarkBinding toolbarInclusionManualQr,
      TextView additionalInfoText, TextView addressText, ImageView depositImage,
      TextView depositInfoText, LinearLayout depositLayout,
      TextView instructionText, TextView tvNumberVending,
      TextView vendingNameText) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnScanQr = btnScanQr;
    this.heartImage = heartImage;
    this.locationImage = locationImage;
    this.toolbarInclusionManualQr = toolbarInclusionManualQr;
    this.additionalInfoText = additionalInfoText;
    this.addressText = addressText;
    this.depositImage = depositImage;
    this.depositInfoText = depositInfoText;
    this.depositLayout = depositLayout;
    this.instructionText = instructionText;
    this.tvNumberVending = tvNumberVending;
    this.vendingNameText = vendingNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  private final ConstraintLayout root;

  /**
   * Passes a null parent and false, so the view is inflated without parent layout params and stays
   * unattached.
   */
  public static FragmentPowerbankCheckingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPowerbankCheckingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the layout's root instead of parent. Attaching
    // happens next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_powerbank_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to one when the result is built.
   */
  public static FragmentPowerbankCheckingBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if btnBack, btnContinue, btnScanQr and ivHeartSubs are found but ivLocation is not, the
    // error below reports R.id.ivLocation.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      MaterialButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      // Field names do not always follow the IDs. ivHeartSubs goes to heartImage, ivLocation to
      // locationImage, and the tv-prefixed IDs below go to fields such as depositImage and
      // depositLayout.
      id = R.id.ivHeartSubs;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.toolbarInclusionManualQr;
      // The include is found as a plain View, since only its root is needed here. A null result
      // reports R.id.toolbarInclusionManualQr like any other missing view.
      View toolbarInclusionManualQr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusionManualQr == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method before the views below are checked.
      ToolbarSupportTransparentDarkBinding binding_toolbarInclusion = ToolbarSupportTransparentDarkBinding.bind(toolbarInclusionManualQr);

      id = R.id.tvAdditionalInfo;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDepositImageView;
      ImageView depositImage = ViewBindings.findChildViewById(rootView, id);
      if (depositImage == null) {
        break missingId;
      }

      id = R.id.tvDepositInfo;
      TextView depositInfoText = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoText == null) {
        break missingId;
      }

      id = R.id.tvDepositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.tvInstructionCheck;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.tvNumberVending;
      TextView tvNumberVending = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVending == null) {
        break missingId;
      }

      id = R.id.tvVendingName;
      TextView vendingNameText = ViewBindings.findChildViewById(rootView, id);
      if (vendingNameText == null) {
        break missingId;
      }

      // binding_toolbarInclusion fills the toolbarInclusionManualQr slot, sixth after the root.
      return new FragmentPowerbankCheckingBinding((ConstraintLayout) rootView, btnBack,
          btnContinue, btnScanQr, heartImage, locationImage, binding_toolbarInclusion,
          additionalInfoText, addressText, depositImage, depositInfoText, depositLayout,
          instructionText, tvNumberVending, vendingNameText);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
