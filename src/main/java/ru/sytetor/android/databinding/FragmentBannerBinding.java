/*
 * Binds the inflated banner layout, rooted in a FrameLayout, to typed fields for its child views.
 * Both inflate overloads inflate the layout and pass the result to bind. bind looks each child up
 * by ID in a fixed order, then either returns a fully populated instance or throws for the first
 * ID it cannot find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_banner layout file.
 */
public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Filled from the child with ID two_icon, unlike secondImage, whose ID carries the
   * fragment_banner_ prefix.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * ConstraintLayout Group helper: changing its visibility changes the views it references, so
   * hiding it hides that whole set.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Typed as a plain View, so bind stores whatever the lookup returns without a cast.
   */
  @NonNull
  public final View divider;

  private FragmentBannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that bind always receives the layout's own root
   * rather than the parent. When attachToParent is true, the root is then added to parent, which
   * must not be null.
   */
  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Lookup order decides which ID is reported. If both two_icon and fragment_banner_divider are
    // missing, the break after two_icon fires first, and only that name appears in the message.
    missingId: {
      id = R.id.fragment_banner_button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.two_icon;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.fragment_banner_second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.fragment_banner_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fragment_banner_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fragment_banner_third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fragment_banner_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      return new FragmentBannerBinding((FrameLayout) rootView, button, firstImage, secondImage,
          firstGroup, secondGroup, firstText, secondText, thirdText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the ID left in id, for example the
    // fragment_banner_button entry when that first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
