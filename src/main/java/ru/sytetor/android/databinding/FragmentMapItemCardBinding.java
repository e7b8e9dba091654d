/*
 * Binds the map item card layout. inflate loads R.layout.fragment_map_item_card and passes the
 * root to bind, which resolves each required child by id in order. bind then builds an immutable
 * holder or throws, naming the first id it could not find. Two included layouts, cardInfo and
 * vpTopPoint, are wrapped in their own nested bindings. The root is stored twice, as the private
 * root and as standFragmentView, and must be a ConstraintLayout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMapItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id cardInfo; vpTopPoint follows the same pattern with
   * ItemVpCardPointBinding.
   */
  @NonNull
  public final VendingCardInfoLayoutBinding cardInfo;

  /**
   * A ConstraintLayout Barrier, a layout helper that positions itself against the views it
   * references rather than showing content.
   */
  @NonNull
  public final Barrier cardViewBarrier;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout contentViewContainer;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView lblPointName;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Same object as the root; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout standFragmentView;

  @NonNull
  public final ImageView vpImage;

  @NonNull
  public final TextView vpPaymentDiscount;

  @NonNull
  public final TextView vpPaymentHold;

  @NonNull
  public final TextView vpPaymentOneTime;

  @NonNull
  public final TextView vpPaymentText;

  @NonNull
  public final TextView vpText;

  @NonNull
  public final TextView vpTitle;

  @NonNull
  public final ItemVpCardPointBinding vpTopPoint;

  /**
   * Private, so instances come only from bind, after every reference was found.
   */
  private FragmentMapItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull VendingCardInfoLayoutBinding cardInfo, @NonNull Barrier cardViewBarrier, @NonNull
      ConstraintLayout contentView, @NonNull FrameLayout contentViewContainer, @NonNull CardView
      imageCardView, @NonNull TextView lblPointName, @NonNull ProgressBar loadingView, @NonNull
      ConstraintLayout standFragmentView, @NonNull ImageView vpImage, @NonNull TextView
      vpPaymentDiscount, @NonNull TextView vpPaymentHold, @NonNull TextView vpPaymentOneTime,
      @NonNull TextView vpPaymentText, @NonNull TextView vpText, @NonNull TextView vpTitle, @NonNull
      ItemVpCardPointBinding vpTopPoint) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.cardViewBarrier = cardViewBarrier;
    this.contentView = contentView;
    this.contentViewContainer = contentViewContainer;
    this.imageCardView = imageCardView;
    this.lblPointName = lblPointName;
    this.loadingView = loadingView;
    this.standFragmentView = standFragmentView;
    this.vpImage = vpImage;
    this.vpPaymentDiscount = vpPaymentDiscount;
    this.vpPaymentHold = vpPaymentHold;
    this.vpPaymentOneTime = vpPaymentOneTime;
    this.vpPaymentText = vpPaymentText;
    this.vpText = vpText;
    this.vpTitle = vpTitle;
    this.vpTopPoint = vpTopPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_map_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapItemCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on failure it names the view for the message
    // below.
    int id;
    // Breaking out of this block is the single failure path; execution never falls off the end
    // because the block ends in a return.
    missingId: {
      id = R.id.cardInfo;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      // Bound right away, so a problem inside the included card info layout shows up before
      // cardViewBarrier and later ids are checked.
      VendingCardInfoLayoutBinding binding_cardInfo = VendingCardInfoLayoutBinding.bind(cardInfo);

      id = R.id.cardViewBarrier;
      Barrier cardViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBarrier == null) {
        break missingId;
      }

      id = R.id.content_view;
      // Each lookup's result is cast to the variable's declared type. A view with the right id but
      // a different class fails with ClassCastException instead of taking the missing-id path.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_view_container;
      FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentViewContainer == null) {
        break missingId;
      }

      id = R.id.image_cardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.lblPointName;
      TextView lblPointName = ViewBindings.findChildViewById(rootView, id);
      if (lblPointName == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast without a lookup and placed after loading_view, so a root of another type throws
      // ClassCastException only once the earlier ids were found.
      ConstraintLayout standFragmentView = (ConstraintLayout) rootView;

      id = R.id.vpImage;
      ImageView vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      id = R.id.vpPaymentDiscount;
      TextView vpPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vpPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.vpPaymentHold;
      TextView vpPaymentHold = ViewBindings.findChildViewById(rootView, id);
      if (vpPaymentHold == null) {
        break missingId;
      }

      id = R.id.vpPaymentOneTime;
      TextView vpPaymentOneTime = ViewBindings.findChildViewById(rootView, id);
      if (vpPaymentOneTime == null) {
        break missingId;
      }

      id = R.id.vpPaymentText;
      TextView vpPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (vpPaymentText == null) {
        break missingId;
      }

      id = R.id.vpText;
      TextView vpText = ViewBindings.findChildViewById(rootView, id);
      if (vpText == null) {
        break missingId;
      }

      id = R.id.vpTitle;
      TextView vpTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpTitle == null) {
        break missingId;
      }

      id = R.id.vpTopPoint;
      View vpTopPoint = ViewBindings.findChildViewById(rootView, id);
      if (vpTopPoint == null) {
        break missingId;
      }
      // Last nested binding; once it is built every required reference exists, and the constructor
      // only assigns fields, so construction cannot fail.
      ItemVpCardPointBinding binding_vpTopPoint = ItemVpCardPointBinding.bind(vpTopPoint);

      return new FragmentMapItemCardBinding((ConstraintLayout) rootView, binding_cardInfo,
          cardViewBarrier, contentView, contentViewContainer, imageCardView, lblPointName,
          loadingView, standFragmentView, vpImage, vpPaymentDiscount, vpPaymentHold,
          vpPaymentOneTime, vpPaymentText, vpText, vpTitle, binding_vpTopPoint);
    }
    // For example, with content_view absent from the layout, the lookups stop at that step, id
    // equals R.id.content_view, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
