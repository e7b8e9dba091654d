/*
 * Binds the fragment_review_subscription layout with the same eight child ids and view types that
 * FragmentReviewBinding uses: input layout and field, title, hint and error texts, primary and
 * secondary buttons, and a LinearLayout container under a ConstraintLayout root. Of the code
 * shown, only the layout resource passed to the inflater differs from that class. inflate creates
 * the view tree, bind resolves and checks each id in order, and the private constructor stores the
 * results in final public fields.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewSubscriptionBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type rather than plain View.
   */
  private final ConstraintLayout rootView;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView titleText;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final LinearLayout container;

  public final TextInputEditText inputField;

  private FragmentReviewSubscriptionBinding(ConstraintLayout rootView,
      TextInputLayout inputLayout, AppCompatTextView titleText,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatTextView hintText, AppCompatTextView errorText,
      LinearLayout container, TextInputEditText inputField) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.errorText = errorText;
    this.container = container;
    this.inputField = inputField;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReviewSubscriptionBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static FragmentReviewSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following check. If attachToParent is true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReviewSubscriptionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here and skips the remaining ids; the block returns only when all
    // eight resolve.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentReviewSubscriptionBinding((ConstraintLayout) rootView, inputLayout,
          titleText, primaryButton, secondaryButton, hintText, errorText, container, inputField);
    }
    // Example: if only input_field is missing, the first seven lookups pass, id is
    // R.id.input_field, and the NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
