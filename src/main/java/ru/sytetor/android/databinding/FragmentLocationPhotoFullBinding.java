/*
 * Gathers typed references for the fragment_location_photo_full layout under a ConstraintLayout
 * root: a pager with its StretchVPIndicator, title and caption texts, a photo image, an inner
 * container, and two nested sections. The card_info and toolbar sections are found as plain views
 * and then wrapped by their own binding classes, so callers reach their contents through nested
 * bindings. bind resolves all eight entries in a fixed order and throws on the first missing one,
 * so a returned binding has every field set.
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
import ru.sytetor.android.view.indicator.StretchVPIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationPhotoFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view found at R.id.card_info, not the view itself; toolbar
   * below is handled the same way for R.id.toolbar.
   */
  @NonNull
  public final VendingCardInfoLayoutBinding cardInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StretchVPIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ToolbarCloseRightWhiteIconsBinding toolbar;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ViewPager2 pager;

  private FragmentLocationPhotoFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull VendingCardInfoLayoutBinding cardInfo, @NonNull ConstraintLayout container,
      @NonNull StretchVPIndicator indicator, @NonNull TextView title, @NonNull ImageView image,
      @NonNull ToolbarCloseRightWhiteIconsBinding toolbar, @NonNull TextView caption,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.container = container;
    this.indicator = indicator;
    this.title = title;
    this.image = image;
    this.toolbar = toolbar;
    this.caption = caption;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPhotoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPhotoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's own ConstraintLayout;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location_photo_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPhotoFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_info;
      // Fetched as a plain View because it is handed to VendingCardInfoLayoutBinding.bind below;
      // the null check comes first so that an absent card_info is reported by this method's own
      // message.
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // view such as pager turns out to be missing.
      VendingCardInfoLayoutBinding binding_cardInfo = VendingCardInfoLayoutBinding.bind(cardInfo);

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      StretchVPIndicator indicator = (StretchVPIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field image maps to R.id.photo_image.
      id = R.id.photo_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseRightWhiteIconsBinding binding_toolbar = ToolbarCloseRightWhiteIconsBinding.bind(toolbar);

      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentLocationPhotoFullBinding((ConstraintLayout) rootView, binding_cardInfo,
          container, indicator, title, image, binding_toolbar, caption, pager);
    }
    // id holds the ID of the first absent view in lookup order, from card_info through pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
