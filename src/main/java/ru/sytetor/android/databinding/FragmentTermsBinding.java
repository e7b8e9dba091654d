/*
 * Binds fragment_terms, whose root FrameLayout is itself the fragment container. bind does no
 * child lookup and passes the same view as both root and fragmentContainer. inflate inflates
 * without attaching, adds the root to the parent only when asked, then binds.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sytetor.android.R;

/** Binding for fragment_terms: the container in which the legal documents' screens take turns. */
public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentTermsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // There is no lookup and no null check. The only requirement is that the root is a
    // FrameLayout; otherwise the cast throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new FragmentTermsBinding(fragmentContainer, fragmentContainer);
  }
}
