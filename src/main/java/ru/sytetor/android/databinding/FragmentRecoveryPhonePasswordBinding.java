/*
 * Binds the three required views of the fragment_recovery_phone_password layout to typed final
 * fields: a button, a TextInputEditText and a TextInputLayout under a ConstraintLayout root.
 * inflate inflates the layout and passes its root to bind. bind finds each view by ID in order and
 * builds the instance only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.R;

public final class FragmentRecoveryPhonePasswordBinding implements ViewBinding {
  public final AppCompatButton nextButton;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  private FragmentRecoveryPhonePasswordBinding(ConstraintLayout rootView,
      AppCompatButton nextButton, TextInputEditText passwordInput,
      TextInputLayout passwordLayout) {
    this.root = rootView;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  private final ConstraintLayout root;

  public static FragmentRecoveryPhonePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecoveryPhonePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is this layout's root. The manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recovery_phone_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecoveryPhonePasswordBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so if btNext is found but edPassword is not, the break
    // leaves id as R.id.edPassword for the message.
    missingId: {
      id = R.id.btNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRecoveryPhonePasswordBinding((ConstraintLayout) rootView, nextButton,
          passwordInput, passwordLayout);
    }
    // The numeric ID becomes its package:type/entry resource name, so the error message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
