/*
 * Binds the plans_info_layout layout, rooted at a ConstraintLayout, to a button, an image, three
 * text views and a separator. inflate builds the tree from the app's layout resource and passes
 * its root to bind. bind looks up six children in order and throws NullPointerException naming the
 * first id not found. The ids are read from the R class imported at the top, not from the R class
 * named for the layout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlansInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Found under the id content, not under an id named after this field.
   */
  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textSecondary;

  /**
   * Found under the id title.
   */
  @NonNull
  public final AppCompatTextView textTertiary;

  @NonNull
  public final View separator;

  private PlansInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView textPrimary, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textSecondary, @NonNull AppCompatTextView textTertiary,
      @NonNull View separator) {
    this.rootView = rootView;
    this.button = button;
    this.textPrimary = textPrimary;
    this.imageView = imageView;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R is a different class; this layout is taken from the
    // app's own R.
    View root = inflater.inflate(ru.sytetor.android.R.layout.plans_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansInfoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With the button and content present but the image absent, id is plans_info_layout_image_view
    // at the break, and the three later lookups are skipped.
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView textPrimary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.plans_info_layout_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      AppCompatTextView textSecondary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView textTertiary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      id = R.id.plans_info_layout_separator;
      // Not cast, so any view class is accepted as the separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new PlansInfoLayoutBinding((ConstraintLayout) rootView, button, textPrimary, imageView,
          textSecondary, textTertiary, separator);
    }
    // getResourceName resolves the id through the root's Resources, whichever R class supplied it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
