/*
 * Binds the fragment_read_agreements layout to typed fields: a button, a progress bar, a nested
 * scroll view and two text views under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It either builds the instance from all
 * five views or throws, naming the first id that is absent.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReadAgreementsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView bodyText;

  private FragmentReadAgreementsBinding(ConstraintLayout rootView,
      MaterialButton button, ProgressBar progressBar,
      NestedScrollView scrollView, AppCompatTextView titleText,
      AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReadAgreementsBinding inflate(LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentReadAgreementsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_read_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReadAgreementsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to the id that failed. Falling
    // through to the return means all five views exist.
    missingId: {
      id = R.id.card_logo;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fragment_read_agreements_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fragment_read_agreements_scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fragment_read_agreements_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentReadAgreementsBinding((ConstraintLayout) rootView, button, progressBar,
          scrollView, titleText, bodyText);
    }
    // Example: if the progress bar lookup returns null, id still holds
    // R.id.fragment_read_agreements_progress_bar and its resource name goes into the message. The
    // scroll view and both text views are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
