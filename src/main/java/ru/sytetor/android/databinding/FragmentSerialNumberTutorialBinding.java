/*
 * Binds the fragment_serial_number_tutorial layout to three typed fields (a MaterialButton, a
 * CardView and a TextView) under a ConstraintLayout root. The inflate overloads produce the root,
 * and bind resolves each id in order, throwing on the first one missing.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSerialNumberTutorialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final CardView cardView;

  public final TextView textView;

  private FragmentSerialNumberTutorialBinding(ConstraintLayout rootView,
      MaterialButton button, CardView cardView, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSerialNumberTutorialBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentSerialNumberTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attaching is decided next. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_serial_number_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSerialNumberTutorialBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return with id still naming the view that failed.
    missingId: {
      id = R.id.action_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fragment_serial_number_tutorial_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSerialNumberTutorialBinding((ConstraintLayout) rootView, button, cardView,
          textView);
    }
    // Example: if card_view is absent, action_button has already been found, id is R.id.card_view,
    // and the text view lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
