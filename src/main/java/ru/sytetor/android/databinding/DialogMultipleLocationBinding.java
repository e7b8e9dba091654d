/*
 * Binds the dialog_multiple_location layout to typed fields: inflate inflates it, optionally
 * attaches it to a parent and hands the root to bind. bind looks up each child by id in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name; otherwise
 * it builds an instance whose fields are all non-null. Several fields use ids shared with
 * DialogLocationBinding, and viewCardConstraint is the root itself rather than a child.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance.
 */
public final class DialogMultipleLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to card_back_view and kept as a plain View, so no cast is done.
   */
  public final View cardBackView;

  /**
   * card_layout is cast to LinearLayout here; this layout must use that type under the id.
   */
  public final LinearLayout cardLayout;

  /**
   * flFirst, flSecond and flThird come from circle1, circle2 and circle3 in that order.
   */
  public final FrameLayout flFirst;

  public final FrameLayout flSecond;

  public final FrameLayout flThird;

  /**
   * Bound to the shared progress id.
   */
  public final ProgressBar progressBar;

  /**
   * Bound to rv_payment, separate from the recyclerView field further down.
   */
  public final RecyclerView rvPayment;

  /**
   * Bound to tv_close and typed as ImageView, so the layout view must be an ImageView.
   */
  public final ImageView tvCloseCard;

  public final TextView tvTitle;

  public final View viewBottomCard;

  /**
   * Not looked up by id: bind passes the root cast to ConstraintLayout, so this is the same object
   * getRoot returns.
   */
  public final ConstraintLayout viewCardConstraint;

  public final LinearLayout layoutContent;

  /**
   * layoutError and layoutLoading are plain Views with no cast, so any view type under those ids
   * is accepted.
   */
  public final View layoutError;

  public final View layoutLoading;

  public final RecyclerView recyclerView;

  private DialogMultipleLocationBinding(ConstraintLayout rootView,
      View cardBackView, LinearLayout cardLayout, FrameLayout flFirst,
      FrameLayout flSecond, FrameLayout flThird,
      ProgressBar progressBar, RecyclerView rvPayment,
      ImageView tvCloseCard, TextView tvTitle, View viewBottomCard,
      ConstraintLayout viewCardConstraint, LinearLayout layoutContent, View layoutError,
      View layoutLoading, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardBackView = cardBackView;
    this.cardLayout = cardLayout;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.flThird = flThird;
    this.progressBar = progressBar;
    this.rvPayment = rvPayment;
    this.tvCloseCard = tvCloseCard;
    this.tvTitle = tvTitle;
    this.viewBottomCard = viewBottomCard;
    this.viewCardConstraint = viewCardConstraint;
    this.layoutContent = layoutContent;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not applied
   * to a container.
   */
  public static DialogMultipleLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMultipleLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params because attachToRoot is false; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_multiple_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so a break leaves id set to the first absent view,
   * which the code after the block reports.
   */
  public static DialogMultipleLocationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_back_view;
      View cardBackView = ViewBindings.findChildViewById(rootView, id);
      if (cardBackView == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.circle1;
      FrameLayout flFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.circle2;
      FrameLayout flSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.id.circle3;
      FrameLayout flThird = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flThird == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      RecyclerView rvPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvCloseCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_card;
      View viewBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCard == null) {
        break missingId;
      }

      // layoutContent uses the camel-case id layoutContent, unlike the snake-case ids above, so a
      // rename in the layout must keep that exact spelling.
      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout a second time, giving viewCardConstraint the same
      // reference as rootView.
      ConstraintLayout viewCardConstraint = (ConstraintLayout) rootView;

      return new DialogMultipleLocationBinding((ConstraintLayout) rootView, cardBackView, cardLayout,
          flFirst, flSecond, flThird, progressBar, rvPayment, tvCloseCard, tvTitle, viewBottomCard,
          viewCardConstraint, layoutContent, layoutError, layoutLoading, recyclerView);
    }
    // Reached only after a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
