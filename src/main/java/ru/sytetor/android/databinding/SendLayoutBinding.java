/*
 * Binds the send_layout layout, a ConstraintLayout root holding one button and one text view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the button, then the
 * text, and either returns the binding or throws an exception that names the first id it could not
 * find.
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

public final class SendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatTextView messageText;

  private SendLayoutBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatButton sendButton, @NonNull final AppCompatTextView messageText) {
    this.root = root;
    this.sendButton = sendButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached and attached below only when asked, so attachToParent true needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendLayoutBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup so that the throw after the block names the view that failed.
    // If send_button is absent, send_message_text is never looked up.
    missingId: {
      id = R.id.send_button;
      final AppCompatButton sendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The id carries a send_ prefix that the field name lacks, so a missing text view is
      // reported as send_message_text.
      id = R.id.send_message_text;
      final AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SendLayoutBinding((ConstraintLayout) rootView, sendButton, messageText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
