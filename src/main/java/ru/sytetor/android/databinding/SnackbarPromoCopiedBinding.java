/*
 * Binds the snackbar__promo_copied layout to its FrameLayout root and one text view. bind runs a
 * single lookup, so the only missing-view error it can raise names snackbarTextView.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnackbarPromoCopiedBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private SnackbarPromoCopiedBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarPromoCopiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarPromoCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attachment is handled by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar__promo_copied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarPromoCopiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snackbarTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another type throws
      // ClassCastException.
      return new SnackbarPromoCopiedBinding((FrameLayout) rootView, textView);
    }
    // Reached only when snackbarTextView is absent, so the message always carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
