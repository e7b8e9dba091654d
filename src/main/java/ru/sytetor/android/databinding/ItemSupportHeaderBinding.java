/*
 * Binds the item_support_header layout, a LinearLayout root with a label TextView and a title
 * TextView. inflate inflates the layout and passes the root to bind. bind finds both text views by
 * ID in order and throws, naming the first one absent. The root is only cast, never looked up.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSupportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  private ItemSupportHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent provide LayoutParams for the
    // returned root.
    View root = inflater.inflate(R.layout.item_support_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // labelText is checked first, so if both views are missing the error names label_text.
      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // titleText is found by the ID title, which other item bindings also use. Each lookup
      // searches only below its own root, so the shared name does not clash.
      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSupportHeaderBinding((LinearLayout) rootView, labelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
