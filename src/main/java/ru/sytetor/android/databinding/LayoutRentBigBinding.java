/*
 * Binds the layout_rent_big layout: a LinearLayout root holding two MaterialCardView cards and two
 * RelativeLayouts, plus one image and seventeen text views. inflate builds the view, and bind
 * resolves all twenty-two children by id in a fixed order before constructing the binding in one
 * call. The image and text fields come from ids with a station_ prefix, and textN is bound to
 * station_text_N for N from 1 to 17. Because seventeen arguments share the TextView type, argument
 * order at construction is the only thing tying each id to its field.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references: it creates no views after bind and keeps no other state.
 */
public final class LayoutRentBigBinding implements ViewBinding {
  /**
   * bind fills this by casting the bound view, and fails with ClassCastException if the layout
   * root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * Bound from station_image, not from an id named image.
   */
  @NonNull
  public final ImageView image;

  /**
   * Text fields are declared in string order of their names, so text10 to text17 come between
   * text1 and text2. The constructor and bind follow the same order.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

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

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Parameter order is root, first card, first layout, second card, second layout, image, then the
   * texts in the same string order as the fields. Swapping two TextView arguments still compiles
   * and binds the wrong view to a field.
   */
  private LayoutRentBigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull RelativeLayout firstLayout,
      @NonNull MaterialCardView secondCard, @NonNull RelativeLayout secondLayout,
      @NonNull ImageView image, @NonNull TextView text1, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
      @NonNull TextView text14, @NonNull TextView text15, @NonNull TextView text16,
      @NonNull TextView text17, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.firstLayout = firstLayout;
    this.secondCard = secondCard;
    this.secondLayout = secondLayout;
    this.image = image;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind and cast once there.
    return rootView;
  }

  @NonNull
  public static LayoutRentBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached once, below, when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_rent_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order differs from constructor order, since both cards are found before both
      // layouts. The order only decides which id the exception names when several are missing.
      id = R.id.first_card;
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.station_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Texts are looked up in the same string order: 1, then 10 to 17, then 2 to 9. For example,
      // text12 comes from station_text_12.
      id = R.id.station_text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.station_text_10;
      TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.station_text_11;
      TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.station_text_12;
      TextView text12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.station_text_13;
      TextView text13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.station_text_14;
      TextView text14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.station_text_15;
      TextView text15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.station_text_16;
      TextView text16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.station_text_17;
      TextView text17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.station_text_2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.station_text_3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.station_text_4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.station_text_5;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.station_text_6;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.station_text_7;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.station_text_8;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.station_text_9;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // Argument order here must match the constructor exactly. Cards and layouts interleave as
      // first card, first layout, second card, second layout, unlike the lookup order above.
      return new LayoutRentBigBinding((LinearLayout) rootView, firstCard, firstLayout, secondCard,
          secondLayout, image, text1, text10, text11, text12, text13, text14, text15, text16,
          text17, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // id holds the last id assigned before the break, which is the first missing child in lookup
    // order. For example, if station_text_11 and station_text_3 are both absent, the message names
    // station_text_11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
