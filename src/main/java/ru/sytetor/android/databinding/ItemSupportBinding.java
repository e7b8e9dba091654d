/*
 * Binds the item_support layout, whose root is a FrameLayout containing a LinearLayout and a
 * TextView, to typed fields. inflate builds the views from the layout resource and hands the root
 * to bind. bind resolves the two children by ID, throwing on the first one absent. The frame field
 * and getRoot return the same root object.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView text;

  private ItemSupportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout content, @NonNull TextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root while still taking
    // LayoutParams from a non-null parent.
    View root = inflater.inflate(R.layout.item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so this step cannot break out of the block. A root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.card_layout;
      // content is looked up by card_layout, an ID whose name does not match the field.
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_support_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSupportBinding((FrameLayout) rootView, frame, content, text);
    }
    // Reached only after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
