/*
 * Binds the text_item layout, whose LinearLayout root holds a plain View, a TextView and an
 * ExpandableTextView from the app's widget package, all required. inflate creates and optionally
 * attaches the tree. bind then resolves the children and either returns a fully populated binding
 * or throws.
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
import ru.sytetor.android.view.widget.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView text;

  @NonNull
  public final ExpandableTextView expandableText;

  private TextItemBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull TextView text, @NonNull ExpandableTextView expandableText) {
    this.rootView = rootView;
    this.view = view;
    this.text = text;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The View field comes from text_item_view, while the TextView uses the shorter text id.
      // Both are searched below rootView.
      id = R.id.text_item_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.expandableText;
      // If the view under this id is of another type, the cast fails with ClassCastException
      // before the null check runs. A null result casts without error.
      ExpandableTextView expandableText =
          (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      return new TextItemBinding((LinearLayout) rootView, view, text, expandableText);
    }
    // id still holds the last id tried, so a missing expandableText yields a message ending in
    // id/expandableText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
