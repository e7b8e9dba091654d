/*
 * Binds the item_support_phone layout: a FrameLayout root containing a phone row LinearLayout and
 * a phone text view. Callers either inflate through one of the two overloads or bind an existing
 * root. bind resolves phone_row before phone_text, so if both are missing the error names
 * phone_row. The resulting fields are final and never null.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSupportPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final AppCompatTextView phoneText;

  private ItemSupportPhoneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout phoneRow,
      @NonNull AppCompatTextView phoneText) {
    this.rootView = rootView;
    this.phoneRow = phoneRow;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to the parent only when requested. A true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.item_support_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_row;
      LinearLayout phoneRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.phone_text;
      // The cast requires an AppCompatTextView. A plain TextView with this ID would throw
      // ClassCastException here.
      AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of a missing-ID error.
      return new ItemSupportPhoneBinding((FrameLayout) rootView, phoneRow, phoneText);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
