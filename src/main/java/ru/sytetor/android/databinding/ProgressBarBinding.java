/*
 * Wraps the progress_bar layout's FrameLayout root with no child lookups. inflate builds the tree,
 * and bind only checks for null and casts the root, storing it as both rootView and container.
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

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ProgressBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the holder would store null in both
    // fields. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, since no child is looked up.
    FrameLayout container = (FrameLayout) rootView;

    return new ProgressBarBinding((FrameLayout) rootView, container);
  }
}
