/*
 * Exposes the image, caption text and ViewPager2 of the fragment_image_carousel layout, plus its
 * ConstraintLayout root a second time as container. Both inflate overloads inflate the layout and
 * run bind, which resolves carousel_image, carousel_text and pager in that order and throws for
 * the first one not found.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.carousel_image; text is likewise bound to R.id.carousel_text.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager2 pager;

  private FragmentImageCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView text,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.text = text;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container is the root itself, cast between two lookups. It sets no id, so a failure
      // message never names it, and a root that is not a ConstraintLayout throws
      // ClassCastException here only after carousel_image was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.carousel_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentImageCarouselBinding((ConstraintLayout) rootView, image, container, text,
          pager);
    }
    // If pager is missing, id was last set to R.id.pager, so the message names the pager even
    // though image and text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
