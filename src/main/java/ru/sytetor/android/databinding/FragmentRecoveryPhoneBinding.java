/*
 * Binds the views of the fragment_recovery_phone layout to typed final fields: a button, two
 * TextInputEditText fields, two TextInputLayouts and a LinearLayout under a ScrollView root.
 * inflate inflates the layout and hands its root to bind. bind looks up each required view by ID,
 * then either returns a complete instance or throws a NullPointerException naming the first
 * missing ID. The same ScrollView is stored both as the private root returned by getRoot and as
 * the public scrollContainer.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.R;

public final class FragmentRecoveryPhoneBinding implements ViewBinding {
  public final AppCompatButton nextButton;

  public final TextInputEditText countryPrefix;

  public final TextInputEditText edPhone;

  public final TextInputLayout codeInputLayout;

  public final TextInputLayout fromInputLayout;

  public final LinearLayout phoneInputContainer;

  public final ScrollView scrollContainer;

  /**
   * Arguments are positional with same-typed pairs (two TextInputEditText, two TextInputLayout).
   * Their order must match the call in bind, or fields silently point at the wrong views.
   */
  private FragmentRecoveryPhoneBinding(ScrollView rootView, AppCompatButton nextButton,
      TextInputEditText countryPrefixInput, TextInputEditText phoneInput,
      TextInputLayout codeInputLayout, TextInputLayout fromInputLayout,
      LinearLayout phoneInputContainer, ScrollView scrollContainer) {
    this.root = rootView;
    this.nextButton = nextButton;
    this.countryPrefix = countryPrefixInput;
    this.edPhone = phoneInput;
    this.codeInputLayout = codeInputLayout;
    this.fromInputLayout = fromInputLayout;
    this.phoneInputContainer = phoneInputContainer;
    this.scrollContainer = scrollContainer;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  private final ScrollView root;

  public static FragmentRecoveryPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecoveryPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back. Attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recovery_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecoveryPhoneBinding bind(View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break reports the failing view. For
    // example, if input_code is found but input_from is not, id is R.id.input_from.
    missingId: {
      id = R.id.btNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.countryPrefix;
      TextInputEditText countryPrefixInput = ViewBindings.findChildViewById(rootView, id);
      if (countryPrefixInput == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.input_from;
      TextInputLayout fromInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_container;
      LinearLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      // The root is the scroll container itself, so it is cast rather than searched for, since the
      // child lookup would not match rootView.
      ScrollView scrollContainer = (ScrollView) rootView;

      // rootView must be a ScrollView here and above, or the cast throws ClassCastException.
      return new FragmentRecoveryPhoneBinding((ScrollView) rootView, nextButton, countryPrefixInput,
          phoneInput, codeInputLayout, fromInputLayout, phoneInputContainer, scrollContainer);
    }
    // getResourceName supplies the package:type/entry name of the first missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
