/*
 * Binds the path_creator_item layout, rooted at a ConstraintLayout, to an image view, an icon, a
 * title text and a subtitle text. Either inflate overload builds the tree and passes its root to
 * bind. bind checks the four children in order and throws NullPointerException with the resource
 * name of the first one absent.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PathCreatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as AppCompatImageView, so bind's cast throws ClassCastException if the layout holds a
   * plain ImageView under this id.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * titleText must be an AppCompatTextView, while subtitleText accepts any TextView.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  private PathCreatorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ConstraintLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.path_creator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathCreatorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the icon is present but the title text is absent, id is path_creator_item_title_text at
    // the break and the subtitle is never looked up.
    missingId: {
      id = R.id.path_creator_item_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.path_creator_item_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.path_creator_item_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.path_creator_item_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new PathCreatorItemBinding((ConstraintLayout) rootView, imageView, icon, titleText,
          subtitleText);
    }
    // getResourceName uses the root's Resources, and the message ends with the full resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
