/*
 * Wraps the item_location_last_empty layout, whose root is a FrameLayout with no child views to
 * look up. inflate builds the layout unattached, adds the root to parent only when attachToParent
 * is true (parent must then be non-null) and passes it to bind. bind does no id lookups and only
 * casts the root, so a root of another type throws ClassCastException.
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

/** Binds item_location_last_empty: the station card's trailing row, which holds no views. */
public final class ItemLocationLastEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLocationLastEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationLastEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_last_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationLastEmptyBinding bind(@NonNull View rootView) {
    return new ItemLocationLastEmptyBinding((FrameLayout) rootView);
  }
}
