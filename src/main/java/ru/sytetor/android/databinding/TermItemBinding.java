/*
 * Binds the term_item layout to five required children of mixed types under a LinearLayout root.
 * inflate produces the tree, and bind resolves the children in a fixed order, stopping at the
 * first missing one with a NullPointerException that names it.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Parameters follow bind's lookup order, not the field declaration order. The argument list at
   * the return in bind must keep the same sequence, or same-typed views could land in the wrong
   * fields.
   */
  private TermItemBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout layout, @NonNull TextView text,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.view = view;
    this.icon = icon;
    this.layout = layout;
    this.text = text;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // because the root is added by hand rather than by the inflater.
    View root = inflater.inflate(R.layout.term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order view, icon, layout, text, title. If icon and title are both
      // missing, only icon is reported, because the block is left at the first null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.term_item_layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.term_item_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      // The view under the title id is stored in the field named label.
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TermItemBinding((LinearLayout) rootView, view, icon, layout, text, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
