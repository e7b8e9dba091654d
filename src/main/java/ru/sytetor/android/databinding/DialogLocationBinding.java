/*
 * Holds typed references to the views of the dialog_location layout, created by inflating that
 * layout and looking up each required child by resource id. Callers use inflate, which inflates,
 * optionally attaches to a parent and then calls bind, or they call bind directly on a root that
 * is already inflated. bind checks the lookups one at a time and throws on the first child it
 * cannot find, so any instance it returns has every public field non-null. Several fields are
 * bound to ids whose names differ from the field names, and rootLayout is the same object as the
 * root.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: all fields are final and set once by the private constructor, which only bind
 * calls.
 */
public final class DialogLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Looked up by dialog_location_close_button, an id specific to this layout.
   */
  public final AppCompatImageButton closeButton;

  /**
   * Bound to card_back_view, the id DialogMultipleLocationBinding binds to cardBackView.
   */
  public final View overlay;

  public final ImageView ivFirstIndicator;

  /**
   * Bound to iv_fith_indicator, spelled the same way as the field.
   */
  public final ImageView ivFithIndicator;

  public final ImageView ivFourthIndicator;

  public final ImageView ivSecondIndicator;

  public final ImageView ivSeventhIndicator;

  public final ImageView ivSixthIndicator;

  public final ImageView ivThirdIndicator;

  public final FrameLayout layoutIndicatorFirst;

  /**
   * Bound to card_layout and cast to ConstraintLayout, while DialogMultipleLocationBinding casts
   * the same id to LinearLayout, so each layout must declare its own matching type.
   */
  public final ConstraintLayout layoutLocation;

  /**
   * Bound to circle1, and the next two fields to circle2 and circle3, so the ordinal in these
   * field names does not follow the id number.
   */
  public final FrameLayout layoutIndicatorFifth;

  public final FrameLayout layoutIndicatorFourth;

  public final FrameLayout layoutIndicatorSecond;

  public final FrameLayout layoutIndicatorThird;

  public final LinearLayout layoutRowFirst;

  public final LinearLayout layoutRowSecond;

  public final LinearLayout layoutRowThird;

  public final LinearLayout layoutRowFourth;

  public final LinearLayoutCompat llBottomBlock;

  public final IndicatorView pageIndicatorView;

  public final ViewPager2 pager;

  public final MaterialCardView paymentCard;

  public final ProgressBar progress;

  /**
   * Bound to dialog_location_rv_payment, not to the rv_payment id used in
   * DialogMultipleLocationBinding.
   */
  public final RecyclerView rvPayment;

  /**
   * Declared as ImageView, so bind's cast needs tv_close to be an ImageView or a subclass of it in
   * the layout.
   */
  public final ImageView tvClose;

  public final TextView tvCloseEl;

  /**
   * Kept as a plain View with no cast, so any view type under tv_close_first is accepted.
   */
  public final View tvCloseFirst;

  public final TextView tvFirst;

  public final TextView tvFifth;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvSeven;

  public final TextView tvSix;

  public final TextView tvThird;

  public final TextView tvXTenEl;

  /**
   * Bound to tv_title, not to an id named after the field.
   */
  public final TextView tvXTenFifth;

  /**
   * Bound to the generic title id, the same id DialogSelectionCountryBinding uses for its own
   * tvXTenFirst.
   */
  public final TextView tvXTenFirst;

  public final TextView tvXTenSecond;

  public final View viewRowFifth;

  /**
   * Bound to view_bottom_card, not to a row id.
   */
  public final View viewRowFirst;

  public final View viewRowSecond;

  /**
   * The same object as rootView, because bind casts the root a second time and passes it in this
   * slot.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * this parameter list.
   */
  private DialogLocationBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, View overlay,
      ImageView ivFirstIndicator, ImageView ivFithIndicator,
      ImageView ivFourthIndicator, ImageView ivSecondIndicator,
      ImageView ivSeventhIndicator, ImageView ivSixthIndicator,
      ImageView ivThirdIndicator, FrameLayout layoutIndicatorFirst,
      ConstraintLayout layoutLocation, FrameLayout layoutIndicatorFifth,
      FrameLayout layoutIndicatorFourth, FrameLayout layoutIndicatorSecond,
      FrameLayout layoutIndicatorThird, LinearLayout layoutRowFirst,
      LinearLayout layoutRowSecond, LinearLayout layoutRowThird,
      LinearLayout layoutRowFourth, LinearLayoutCompat llBottomBlock,
      IndicatorView pageIndicatorView, ViewPager2 pager,
      MaterialCardView paymentCard, ProgressBar progress,
      RecyclerView rvPayment, ImageView tvClose, TextView tvCloseEl,
      View tvCloseFirst, TextView tvFirst, TextView tvFifth,
      TextView tvFourth, TextView tvSecond, TextView tvSeven,
      TextView tvSix, TextView tvThird, TextView tvXTenEl,
      TextView tvXTenFifth, TextView tvXTenFirst,
      TextView tvXTenSecond, View viewRowFifth,
      View viewRowFirst, View viewRowSecond, ConstraintLayout rootLayout) {
    // Stores the arguments without checks and relies on bind having rejected nulls; calling it
    // from anywhere else would lose that guarantee.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.overlay = overlay;
    this.ivFirstIndicator = ivFirstIndicator;
    this.ivFithIndicator = ivFithIndicator;
    this.ivFourthIndicator = ivFourthIndicator;
    this.ivSecondIndicator = ivSecondIndicator;
    this.ivSeventhIndicator = ivSeventhIndicator;
    this.ivSixthIndicator = ivSixthIndicator;
    this.ivThirdIndicator = ivThirdIndicator;
    this.layoutIndicatorFirst = layoutIndicatorFirst;
    this.layoutLocation = layoutLocation;
    this.layoutIndicatorFifth = layoutIndicatorFifth;
    this.layoutIndicatorFourth = layoutIndicatorFourth;
    this.layoutIndicatorSecond = layoutIndicatorSecond;
    this.layoutIndicatorThird = layoutIndicatorThird;
    this.layoutRowFirst = layoutRowFirst;
    this.layoutRowSecond = layoutRowSecond;
    this.layoutRowThird = layoutRowThird;
    this.layoutRowFourth = layoutRowFourth;
    this.llBottomBlock = llBottomBlock;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.paymentCard = paymentCard;
    this.progress = progress;
    this.rvPayment = rvPayment;
    this.tvClose = tvClose;
    this.tvCloseEl = tvCloseEl;
    this.tvCloseFirst = tvCloseFirst;
    this.tvFirst = tvFirst;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThird = tvThird;
    this.tvXTenEl = tvXTenEl;
    this.tvXTenFifth = tvXTenFifth;
    this.tvXTenFirst = tvXTenFirst;
    this.tvXTenSecond = tvXTenSecond;
    this.viewRowFifth = viewRowFifth;
    this.viewRowFirst = viewRowFirst;
    this.viewRowSecond = viewRowSecond;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the ConstraintLayout type, narrower than the interface's View, so callers get the root
   * without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and nothing is attached.
   */
  public static DialogLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static DialogLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: parent only supplies layout params here, and attaching
    // is done separately so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    // With attachToParent false the root is left detached, and the caller must add it to the
    // hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind propagates from here as a NullPointerException.
    return bind(root);
  }

  /**
   * Works on any already inflated dialog_location root, for example one inflated by a fragment or
   * dialog, and needs no LayoutInflater.
   */
  public static DialogLocationBinding bind(View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw; only a full run
    // reaches the return inside it.
    missingId: {
      // Each step sets id before its lookup, so at a break id always names the view that was not
      // found; for example, if tv_first is absent, the first 29 lookups succeed and the message
      // names tv_first.
      id = R.id.dialog_location_close_button;
      // findChildViewById searches the views below rootView, not rootView itself; the cast is
      // unchecked until runtime and throws ClassCastException if the view under this id has
      // another type.
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.card_back_view;
      // No cast here, because the field type is View.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.iv_first_indicator;
      ImageView ivFirstIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIndicator == null) {
        break missingId;
      }

      id = R.id.iv_fith_indicator;
      ImageView ivFithIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFithIndicator == null) {
        break missingId;
      }

      id = R.id.iv_fourth_indicator;
      ImageView ivFourthIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFourthIndicator == null) {
        break missingId;
      }

      id = R.id.iv_second_indicator;
      ImageView ivSecondIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondIndicator == null) {
        break missingId;
      }

      id = R.id.iv_seventh_indicator;
      ImageView ivSeventhIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeventhIndicator == null) {
        break missingId;
      }

      id = R.id.iv_sixth_indicator;
      ImageView ivSixthIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSixthIndicator == null) {
        break missingId;
      }

      id = R.id.iv_third_indicator;
      ImageView ivThirdIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThirdIndicator == null) {
        break missingId;
      }

      id = R.id.layout_indicator_first;
      FrameLayout layoutIndicatorFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // A wrong view type under card_layout fails here with ClassCastException, not with the
      // missing-view exception.
      ConstraintLayout layoutLocation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.circle1;
      FrameLayout layoutIndicatorFifth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorFifth == null) {
        break missingId;
      }

      id = R.id.circle2;
      FrameLayout layoutIndicatorFourth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorFourth == null) {
        break missingId;
      }

      id = R.id.circle3;
      FrameLayout layoutIndicatorSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.layout_indicator_third;
      FrameLayout layoutIndicatorThird = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorThird == null) {
        break missingId;
      }

      id = R.id.layout_row_first;
      LinearLayout layoutRowFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRowFirst == null) {
        break missingId;
      }

      id = R.id.layout_row_second;
      LinearLayout layoutRowSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRowSecond == null) {
        break missingId;
      }

      id = R.id.layout_row_third;
      LinearLayout layoutRowThird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRowThird == null) {
        break missingId;
      }

      id = R.id.layout_row_fourth;
      LinearLayout layoutRowFourth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRowFourth == null) {
        break missingId;
      }

      id = R.id.ll_bottom_block;
      LinearLayoutCompat llBottomBlock = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBlock == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      IndicatorView pageIndicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager2 lookup; an id that is present but holds another type fails at the cast, not at
      // the null check.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.payment_card;
      MaterialCardView paymentCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.dialog_location_rv_payment;
      RecyclerView rvPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_el;
      TextView tvCloseEl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseEl == null) {
        break missingId;
      }

      id = R.id.tv_close_first;
      View tvCloseFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFirst == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      TextView tvFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView tvSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_x_ten_el;
      TextView tvXTenEl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXTenEl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Looks up tv_title for a field named tvXTenFifth; renaming the id in the layout breaks only
      // this step.
      TextView tvXTenFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXTenFifth == null) {
        break missingId;
      }

      id = R.id.title;
      // Looks up title for the field tvXTenFirst; the message would report the resource name of
      // title if it is absent.
      TextView tvXTenFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXTenFirst == null) {
        break missingId;
      }

      id = R.id.tv_x_ten_second;
      TextView tvXTenSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXTenSecond == null) {
        break missingId;
      }

      id = R.id.view_row_fifth;
      View viewRowFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewRowFifth == null) {
        break missingId;
      }

      id = R.id.view_bottom_card;
      // Looks up view_bottom_card for the field viewRowFirst.
      View viewRowFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewRowFirst == null) {
        break missingId;
      }

      id = R.id.view_row_second;
      View viewRowSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewRowSecond == null) {
        break missingId;
      }

      // No lookup for the root: it is cast directly, so rootLayout and rootView end up referring
      // to the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Argument order must match the constructor parameters exactly, because several adjacent
      // parameters share a type and a swap would still compile.
      return new DialogLocationBinding((ConstraintLayout) rootView, closeButton, overlay,
          ivFirstIndicator, ivFithIndicator, ivFourthIndicator, ivSecondIndicator,
          ivSeventhIndicator, ivSixthIndicator, ivThirdIndicator, layoutIndicatorFirst,
          layoutLocation, layoutIndicatorFifth, layoutIndicatorFourth, layoutIndicatorSecond,
          layoutIndicatorThird, layoutRowFirst, layoutRowSecond, layoutRowThird, layoutRowFourth,
          llBottomBlock, pageIndicatorView, pager, paymentCard, progress, rvPayment, tvClose,
          tvCloseEl, tvCloseFirst, tvFirst, tvFifth, tvFourth, tvSecond, tvSeven, tvSix, tvThird,
          tvXTenEl, tvXTenFifth, tvXTenFirst, tvXTenSecond, viewRowFifth, viewRowFirst,
          viewRowSecond, rootLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for any absent required view, with the resource
    // name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
