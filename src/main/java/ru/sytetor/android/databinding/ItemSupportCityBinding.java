/*
 * Binds the item_support_city layout, whose only view is its TextView root. bind does no child
 * lookups: it checks for null, casts the root, and exposes it both through getRoot and as
 * cityText. The two therefore always refer to the same view.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemSupportCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityText;

  private ItemSupportCityBinding(@NonNull TextView rootView, @NonNull TextView cityText) {
    this.rootView = rootView;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_support_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportCityBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding whose fields are null could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. No missing-ID error exists for this
    // layout.
    TextView textView = (TextView) rootView;

    return new ItemSupportCityBinding((TextView) rootView, textView);
  }
}
