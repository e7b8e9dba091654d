/*
 * Wraps the inflated progress_layout_default tree, whose root is a FrameLayout, and exposes only
 * that root because no child views are bound. Both inflate overloads end in bind, which can also
 * take a view that already exists.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ProgressLayoutDefaultBinding(@NonNull final FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressLayoutDefaultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutDefaultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. Attaching happens below, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.progress_layout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutDefaultBinding bind(@NonNull final View rootView) {
    // Rejects null at once with the parameter name, since there is no child lookup that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressLayoutDefaultBinding((FrameLayout) rootView);
  }
}
