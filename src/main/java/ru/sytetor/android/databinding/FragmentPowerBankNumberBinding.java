/*
 * Binds the views of the fragment_power_bank_number layout to typed fields. The inflate overloads
 * build the tree and pass its root to bind, which looks up each child by id. bind stops at the
 * first missing child with a NullPointerException naming it. Otherwise it wraps the included
 * toolbar section in a ToolbarSupportTransparentDarkBinding before calling the private
 * constructor. The layout id comes from the ru.sytetor.R class imported here.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.R;

public final class FragmentPowerBankNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class under that id
   * is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton scanButton;

  /** The support toolbar that the legacy number screen (powerbank/input) uses; gone in the layout. */
  @NonNull
  public final ToolbarSupportTransparentDarkBinding toolbarInclusionManualQr;

  /**
   * Parameter order differs from field order and bind passes arguments in this order; messageText
   * and titleText share a type, so a swapped argument would still compile.
   */
  private FragmentPowerBankNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull ImageButton scanButton,
      @NonNull EditText numberInput, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText,
      @NonNull ToolbarSupportTransparentDarkBinding toolbarInclusionManualQr) {
    this.rootView = rootView;
    this.divider = divider;
    this.numberInput = numberInput;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.scanButton = scanButton;
    this.toolbarInclusionManualQr = toolbarInclusionManualQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerBankNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerBankNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; a non-null parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_power_bank_number, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerBankNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A break from any check below skips the return and falls through to the throw with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ImageButton scanButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_number_number_input;
      EditText numberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_number_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_number_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The include is found as a plain View and turned into its own binding inside the
      // constructor call, after every other lookup has passed.
      id = R.id.toolbarInclusionManualQr;
      View toolbarInclusionManualQr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusionManualQr == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root is cast to ConstraintLayout, so a
      // different root type fails with ClassCastException.
      return new FragmentPowerBankNumberBinding((ConstraintLayout) rootView, submitButton,
          scanButton, numberInput, divider, progressBar, messageText, toolbar, titleText,
          ToolbarSupportTransparentDarkBinding.bind(toolbarInclusionManualQr));
    }
    // The message carries the resource name of the missing id; when only the scan button is
    // absent, for example, it names scan_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
