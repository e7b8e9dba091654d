/*
 * Binds the fragment_scanner layout under a ConstraintLayout root: a title text, three
 * MaterialButtons, an image view, a BarcodeView and an included toolbar layout. bind checks the
 * seven ids in order and throws naming the first that is absent. The toolbar is found as a plain
 * View and wrapped with ToolbarSupportTransparentDarkBinding.bind only while the instance is being
 * constructed, after every check has passed.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.BarcodeView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final MaterialButton button;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ImageView imageView;

  public final BarcodeView barcodeView;

  /** The support toolbar that the legacy scanner (presentation/scanner) uses; gone in the layout. */
  public final ToolbarSupportTransparentDarkBinding toolbar;

  /**
   * Receives the toolbar as an already-built binding object; bind creates it from the included
   * view.
   */
  private FragmentScannerBinding(ConstraintLayout rootView,
      AppCompatTextView titleText, MaterialButton button,
      MaterialButton secondaryButton, MaterialButton tertiaryButton,
      ImageView imageView, BarcodeView barcodeView, ToolbarSupportTransparentDarkBinding toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.imageView = imageView;
    this.barcodeView = barcodeView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentScannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only provides layout params. A null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScannerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup exits the block with id left at the failing id, so later views are not
    // examined.
    missingId: {
      id = R.id.fragment_scanner_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fragment_scanner_secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.fragment_scanner_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      BarcodeView barcodeView = (BarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as View because the included layout's root is handed to its own binding class rather
      // than cast here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for another root type. The toolbar
      // binding is created within this call, after all null checks.
      return new FragmentScannerBinding((ConstraintLayout) rootView, titleText, button,
          secondaryButton, tertiaryButton, imageView, barcodeView,
          ToolbarSupportTransparentDarkBinding.bind(toolbar));
    }
    // Example: if barcode_view is absent, id still holds R.id.barcode_view, the toolbar is never
    // looked up, and the message names the barcode view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
