/*
 * Binds the layout_rent_small card and exposes a divider, a RelativeLayout and six text views over
 * a MaterialCardView root. inflate creates the view, and bind resolves each child by id in
 * declaration order before constructing the binding. Field numbers do not follow the id numbers.
 * Only text1 maps to its like-numbered station_text_1, and the rest take ids 18, 15, 6, 7 and 9 in
 * that order.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRentSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Kept as a plain View, so any view class under the divider id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * All six text parameters share the TextView type, so the compiler cannot catch two swapped
   * arguments; the order must match the call in bind.
   */
  private LayoutRentSmallBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull RelativeLayout layout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rent_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.station_text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // text2 is bound to station_text_18, an id the big rent layout's binding does not use. text3
      // to text6 use station_text_15, 6, 7 and 9.
      id = R.id.station_text_18;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.station_text_15;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.station_text_6;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.station_text_7;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.station_text_9;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, and the divider is passed uncast, as found.
      return new LayoutRentSmallBinding((MaterialCardView) rootView, divider, layout, text1, text2,
          text3, text4, text5, text6);
    }
    // If, say, station_text_18 is absent, id was last set to it, so the message ends with its
    // resource name even though the earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
