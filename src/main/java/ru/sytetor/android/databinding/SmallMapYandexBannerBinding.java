/*
 * Binds the small_map_yandex_banner layout to typed references for seven of its views plus the
 * FrameLayout root. Both inflate overloads create the view tree and pass its root to bind. bind
 * can also be called directly on a tree inflated elsewhere, so every path ends in the same ordered
 * lookups. If any required child is absent, bind throws NullPointerException naming that ID;
 * otherwise every public field is set once and never changes.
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

public final class SmallMapYandexBannerBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which narrows the ViewBinding return type
   * to FrameLayout.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout layout;

  public final MaterialButton button;

  public final ShapeableImageView shapeableImage;

  public final ImageView imageView;

  public final TextView textView;

  public final ImageView secondImageView;

  public final TextView secondTextView;

  private SmallMapYandexBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialButton button,
      @NonNull ShapeableImageView shapeableImage, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull ImageView secondImageView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.shapeableImage = shapeableImage;
    this.imageView = imageView;
    this.textView = textView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallMapYandexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallMapYandexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build matching layout params, while the false flag
    // keeps it from attaching. addView below attaches only on request, and a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.small_map_yandex_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallMapYandexBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null. Lookups run in a fixed order, so if buttonYandex and image are both
    // absent, the error names buttonYandex.
    missingId: {
      id = R.id.layoutYandex;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.buttonYandex;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView shapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewYandex;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.threeImageView;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.threeTextView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      return new SmallMapYandexBannerBinding((FrameLayout) rootView, layout, button,
          shapeableImage, imageView, textView, secondImageView, secondTextView);
    }
    // Converts the numeric ID into its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
