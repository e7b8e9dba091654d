/*
 * Binds the big map banner layout. bind looks up seven children of the FrameLayout root in a fixed
 * order and stores them with the root. Callers then read the public fields. The frame field is the
 * root itself, not a searched child, so frame and getRoot() return the same object. If any lookup
 * finds nothing, binding stops with a NullPointerException that names the missing id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigMapYandexBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under id big_banner_button, not button. Renaming that id in the layout means changing
   * the lookup in bind, not this field.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView secondImage;

  /**
   * Holds the same object as rootView. bind assigns it by a cast rather than by a search.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView secondText;

  private BigMapYandexBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialButton button,
      @NonNull ShapeableImageView shapeableImage, @NonNull ImageView image, @NonNull TextView text,
      @NonNull ImageView secondImage, @NonNull FrameLayout frame, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.shapeableImage = shapeableImage;
    this.image = image;
    this.text = text;
    this.secondImage = secondImage;
    this.frame = frame;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigMapYandexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigMapYandexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView attaches the root, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.big_map_yandex_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigMapYandexBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. The first one that returns null leaves the block with id set
    // to that view's id.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.big_banner_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.big_banner_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.big_banner_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.big_banner_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only below rootView and
      // never returns the root itself. A root of another type throws ClassCastException here,
      // before the last lookup runs.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.big_banner_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new BigMapYandexBannerBinding((FrameLayout) rootView, layout, button, shapeableImage,
          image, text, secondImage, frame, secondText);
    }
    // Only a break reaches this point. The id is turned into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
