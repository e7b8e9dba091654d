/*
 * Wraps one inflated code_input_view_item layout, holding the root ConstraintLayout and direct
 * references to its mask image, line view and BackspaceKeyEditText. Callers either inflate the
 * layout through one of the inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. The resulting object only holds final references.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import ru.sytetor.android.view.code.BackspaceKeyEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeInputViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMask;

  @NonNull
  public final View line;

  @NonNull
  public final BackspaceKeyEditText textInput;

  private CodeInputViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMask,
      @NonNull View line, @NonNull BackspaceKeyEditText textInput) {
    this.rootView = rootView;
    this.imageMask = imageMask;
    this.line = line;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeInputViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done here by hand. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.code_input_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputViewItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. When a lookup returns null and breaks out of the
    // block, the exception below names exactly that view; for example, it names text_input when
    // the first two views were found.
    int id;
    missingId: {
      id = R.id.image_mask;
      ImageView imageMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_input;
      BackspaceKeyEditText textInput = (BackspaceKeyEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new CodeInputViewItemBinding((ConstraintLayout) rootView, imageMask, line, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
