/*
 * Binds the views of the fragment_phone_registration layout to typed final fields, so callers can
 * reach them without their own lookups. A caller either uses one of the inflate overloads, which
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by ID in a fixed order and builds the object only when all of them are found. The first
 * missing view stops the lookup with a NullPointerException that names its ID. The root is a
 * ScrollView, held privately and returned by getRoot.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.R;

/**
 * Every public field is final and set once in the private constructor, so an instance is a fixed
 * set of references into one inflated view tree.
 */
public final class FragmentPhoneRegistrationBinding implements ViewBinding {
  public final AppCompatButton nextButton;

  public final AppCompatButton signInButton;

  public final AppCompatCheckBox userTermsCheckBox;

  public final TextInputEditText countryPrefix;

  public final TextInputEditText emailCheckInput;

  public final TextInputEditText edPassword;

  public final TextInputEditText edPhone;

  public final TextInputEditText promoCodeInput;

  public final TextInputLayout codeInputLayout;

  public final TextInputLayout fromInputLayout;

  public final LinearLayout termsLayout;

  public final LinearLayout phoneInputContainer;

  public final ScrollView scrollContainer;

  public final TextInputLayout emailCheckLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout promoCodeLayout;

  public final AppCompatTextView termsText;

  public final View divider;

  /**
   * Arguments are positional, and neighbours often share a type (five TextInputEditText in a row,
   * then several TextInputLayout). If the order here or in the call in bind changes, the code
   * still compiles but fields point at the wrong views.
   */
  private FragmentPhoneRegistrationBinding(ScrollView rootView, AppCompatButton nextButton,
      AppCompatButton signInButton, AppCompatCheckBox userTermsCheckBox,
      TextInputEditText countryPrefixInput, TextInputEditText emailCheckInput,
      TextInputEditText passwordInput, TextInputEditText phoneInput,
      TextInputEditText promoCodeInput, TextInputLayout codeInputLayout,
      TextInputLayout fromInputLayout, LinearLayout termsLayout,
      LinearLayout phoneInputContainer, ScrollView scrollContainer,
      TextInputLayout emailCheckLayout, TextInputLayout passwordLayout,
      TextInputLayout promoCodeLayout, AppCompatTextView termsText, View divider) {
    this.root = rootView;
    this.nextButton = nextButton;
    this.signInButton = signInButton;
    this.userTermsCheckBox = userTermsCheckBox;
    // Field and parameter names differ here: countryPrefix takes countryPrefixInput, and
    // edPassword and edPhone below take passwordInput and phoneInput.
    this.countryPrefix = countryPrefixInput;
    this.emailCheckInput = emailCheckInput;
    this.edPassword = passwordInput;
    this.edPhone = phoneInput;
    this.promoCodeInput = promoCodeInput;
    this.codeInputLayout = codeInputLayout;
    this.fromInputLayout = fromInputLayout;
    this.termsLayout = termsLayout;
    this.phoneInputContainer = phoneInputContainer;
    // scrollContainer and root receive the same ScrollView object, because bind passes rootView
    // for both.
    this.scrollContainer = scrollContainer;
    this.emailCheckLayout = emailCheckLayout;
    this.passwordLayout = passwordLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.termsText = termsText;
    this.divider = divider;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  private final ScrollView root;

  /**
   * Passes a null parent and false, so the view is inflated with no parent layout params and is
   * not attached anywhere.
   */
  public static FragmentPhoneRegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply layout params while still returning
    // the layout's own root, not the parent. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, because it is cast to ScrollView. A root
   * of another type throws ClassCastException.
   */
  public static FragmentPhoneRegistrationBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so when a null result breaks out, id holds exactly the
    // ID that failed. Only the first missing view in this order is reported. For example, if
    // btNext is found but btSingIn is not, control jumps past the return with id equal to
    // R.id.btSingIn.
    missingId: {
      id = R.id.btNext;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btSingIn;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.cbUserTerms;
      AppCompatCheckBox userTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.countryPrefix;
      TextInputEditText countryPrefixInput = ViewBindings.findChildViewById(rootView, id);
      if (countryPrefixInput == null) {
        break missingId;
      }

      id = R.id.edEmailCheck;
      TextInputEditText emailCheckInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckInput == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.edPromoCode;
      TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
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

      id = R.id.llTerms;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_container;
      LinearLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      // The scroll container is the root itself, so it is taken by cast rather than by lookup,
      // since a child search would never match the root.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.tiEmailCheck;
      TextInputLayout emailCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckLayout == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tiPromoCode;
      TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentPhoneRegistrationBinding((ScrollView) rootView, nextButton, signInButton,
          userTermsCheckBox, countryPrefixInput, emailCheckInput, passwordInput, phoneInput,
          promoCodeInput, codeInputLayout, fromInputLayout, termsLayout, phoneInputContainer,
          scrollContainer, emailCheckLayout, passwordLayout, promoCodeLayout, termsText, divider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
