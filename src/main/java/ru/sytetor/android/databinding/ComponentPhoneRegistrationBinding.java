/*
 * Binds the component_phone_registration layout, exposing the phone and code text fields together
 * with their TextInputLayout wrappers under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves the four views in a fixed order and either returns a fully populated binding
 * or throws naming the first missing one.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentPhoneRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editCode;

  @NonNull
  public final TextInputLayout layCode;

  @NonNull
  public final TextInputLayout layPhone;

  @NonNull
  public final TextInputEditText editPhone;

  private ComponentPhoneRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editCode, @NonNull TextInputLayout layCode,
      @NonNull TextInputLayout layPhone, @NonNull TextInputEditText editPhone) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.layCode = layCode;
    this.layPhone = layPhone;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPhoneRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflated root pick up layout parameters from the
    // parent, while the addView below keeps attaching a separate choice.
    View root = inflater.inflate(R.layout.component_phone_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhoneRegistrationBinding bind(@NonNull View rootView) {
    // Lookups run in the order edit_code, lay_code, lay_phone, edit_phone. If both edit_code and
    // edit_phone were absent, only edit_code would be reported, because the block is left at the
    // first null.
    int id;
    missingId: {
      id = R.id.edit_code;
      // The cast assumes the view under edit_code is a TextInputEditText. Any other type raises
      // ClassCastException here instead of the missing-view error.
      TextInputEditText editCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.lay_code;
      TextInputLayout layCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      TextInputLayout layPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextInputEditText editPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      return new ComponentPhoneRegistrationBinding((ConstraintLayout) rootView, editCode, layCode,
          layPhone, editPhone);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
