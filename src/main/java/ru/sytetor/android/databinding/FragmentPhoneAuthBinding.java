/*
 * Gives typed access to the views of the fragment_phone_auth layout: three text inputs and three
 * buttons under a LinearLayout root. inflate always inflates without attaching, adds the root to
 * the parent only when asked, and delegates to bind. bind finds the six children by ID in
 * declaration order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first ID not found. Every field is final and set once by the
 * private constructor.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.sytetor.R;

/**
 * Typed references to the views of fragment_phone_auth (the legacy phone + password sign-in).
 */
public final class FragmentPhoneAuthBinding implements ViewBinding {
  public final TextInputEditText countryPrefix;

  public final TextInputEditText edPhone;

  public final TextInputEditText edPassword;

  public final AppCompatButton loginButton;

  public final AppCompatButton recoveryButton;

  public final AppCompatButton registerButton;

  /**
   * The root is private and reached through getRoot, while the child views are public fields.
   */
  private final LinearLayout root;

  private FragmentPhoneAuthBinding(LinearLayout rootView, TextInputEditText countryPrefix,
      TextInputEditText edPhone, TextInputEditText edPassword, AppCompatButton loginButton,
      AppCompatButton recoveryButton, AppCompatButton registerButton) {
    this.root = rootView;
    this.countryPrefix = countryPrefix;
    this.edPhone = edPhone;
    this.edPassword = edPassword;
    this.loginButton = loginButton;
    this.recoveryButton = recoveryButton;
    this.registerButton = registerButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload. Callers always pass a parent, which may be null only when
   * attachToParent is false.
   */
  public static FragmentPhoneAuthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout itself and
    // the parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhoneAuthBinding bind(View rootView) {
    int id;
    // Each step reassigns id before its lookup, so a break leaves id naming exactly the missing
    // view. For example, if edPhone is absent, countryPrefix has already been found, id equals
    // R.id.edPhone, and the three buttons are never looked up.
    missingId: {
      id = R.id.countryPrefix;
      TextInputEditText countryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (countryPrefix == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextInputEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      // The XML IDs of the buttons are in snake case while the fields are in camel case; this
      // lookup is the only thing that pairs them.
      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.recovery_button;
      AppCompatButton recoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentPhoneAuthBinding((LinearLayout) rootView, countryPrefix, edPhone,
          edPassword, loginButton, recoveryButton, registerButton);
    }
    // Reached only through a break, because the block otherwise ends in return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
