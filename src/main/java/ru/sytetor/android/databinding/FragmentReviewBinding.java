/*
 * Binds the fragment_review layout under a ConstraintLayout root: an input layout with its edit
 * field, title, hint and error texts, a primary and a secondary button, and a LinearLayout
 * container. The inflate overloads produce the root view and hand it to bind. bind checks eight
 * ids in order and either returns a fully populated instance or throws naming the first absent id.
 * Fields are final and set once in the private constructor, so instances come only from inflate or
 * bind.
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

public final class FragmentReviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up independently of inputField; nothing here checks that the edit field actually sits
   * inside this layout.
   */
  public final TextInputLayout inputLayout;

  public final AppCompatTextView titleText;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final LinearLayout container;

  public final TextInputEditText inputField;

  private FragmentReviewBinding(ConstraintLayout rootView,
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

  public static FragmentReviewBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // attach decision stays in the lines below.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReviewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every view is required: the first null lookup leaves id at that view's id and jumps to the
    // throw.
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

      // Throws ClassCastException instead if the root is not a ConstraintLayout.
      return new FragmentReviewBinding((ConstraintLayout) rootView, inputLayout, titleText,
          primaryButton, secondaryButton, hintText, errorText, container, inputField);
    }
    // Example: with input_layout and title_text present but primary_button absent, id equals
    // R.id.primary_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
