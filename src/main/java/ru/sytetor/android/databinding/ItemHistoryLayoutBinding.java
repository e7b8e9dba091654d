/*
 * Holds typed references to item_history_layout: a FrameLayout root containing a LinearLayout card
 * and six TextViews. The one-argument inflate passes no parent and no attaching to the
 * three-argument inflate. That method inflates without attaching, adds the root to the parent only
 * when asked, and calls bind. bind finds the seven children in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing view is reported by resource name in
 * a NullPointerException.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_history_layout, one subscription payment: its card and the six texts on it.
 */
public final class ItemHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card is a child LinearLayout, separate from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView status;

  private ItemHistoryLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView title, @NonNull TextView label, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView time, @NonNull TextView status) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.label = label;
    this.amount = amount;
    this.date = date;
    this.time = time;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item layout, so bind receives the item itself; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and read after a break. For example, if date is missing, then
    // card, title, label and amount were found, id is R.id.date, and time and status are never
    // searched.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // Reached only with all seven views found; the root must be a FrameLayout.
      return new ItemHistoryLayoutBinding((FrameLayout) rootView, card, title, label, amount, date, time, status);
    }
    // Reached only through a break; the message names the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
