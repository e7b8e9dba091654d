/*
 * Binds the layout_error_bottom_sheet_map view, which has no children that need lookup, so the
 * binding only holds and returns its LinearLayout root. inflate creates the view and bind wraps
 * it.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBottomSheetMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutErrorBottomSheetMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBottomSheetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBottomSheetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_bottom_sheet_map, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBottomSheetMapBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, and it is on the argument itself. A root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutErrorBottomSheetMapBinding((LinearLayout) rootView);
  }
}
