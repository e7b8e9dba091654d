/*
 * Binds the say_layout layout, a ConstraintLayout root with one button and one text view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the button, then
 * the text, and either returns the binding or throws an exception that names the first id it could
 * not find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView messageText;

  private SayLayoutBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatButton actionButton,
      @NonNull final AppCompatTextView messageText) {
    this.root = root;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SayLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the explicit addView attaches only on request, so attachToParent true
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.say_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayLayoutBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so the throw below names the view that failed. If
    // action_button is missing, say_message_text is never searched.
    missingId: {
      id = R.id.action_button;
      final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The field is messageText but the id is say_message_text, so an error message shows the
      // prefixed name.
      id = R.id.say_message_text;
      final AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SayLayoutBinding((ConstraintLayout) rootView, actionButton, messageText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
