/*
 * Binds the snackbar__universal layout. bind finds an image view and a title text view among the
 * root's children, and it also exposes the ConstraintLayout root under the public layout field, so
 * layout and getRoot() are the same object. A missing child raises NullPointerException with the
 * resource name of the first absent ID, checked in the order imageViewSnackbar then textViewTitle.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnackbarUniversalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ConstraintLayout layout;

  public final TextView textView;

  private SnackbarUniversalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout's own root, so the inflater never attaches; addView does that
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar__universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarUniversalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewSnackbar;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast instead of found by ID because the child search does not match the root view itself.
      // No id is assigned here, so a later failure still reports textViewTitle correctly.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Passing both rootView and layout gives the binding two references to one view.
      return new SnackbarUniversalBinding((ConstraintLayout) rootView, imageView, layout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
