/*
 * Holds the views of one item_location row so that callers reach them as fields instead of looking
 * each one up. inflate builds the row from the layout and hands its root to bind. bind finds the
 * seven child views by id and returns a binding only when every one of them is present; otherwise
 * it throws, naming the first id it could not find. getRoot returns the root LinearLayout the row
 * was bound from.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/**
 * Binds item_location: a station's row in the station card (name, address, walking time, counts
 * to take and to return, and a warning beside each count that is out).
 */
public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final ImageView imgWarningTake;

  @NonNull
  public final ImageView imgWarningPut;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView text1, @NonNull TextView text4,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull ImageView imgWarningTake, @NonNull ImageView imgWarningPut) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text4 = text4;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.imgWarningTake = imgWarningTake;
    this.imgWarningPut = imgWarningPut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root take its layout params from the parent, while false leaves
    // attaching to the addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was missing; for example, if locationText6 is absent, the break after that lookup leaves id
    // at R.id.locationText6 and the exception names that resource.
    missingId: {
      id = R.id.locationText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.locationText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }
      id = R.id.locationText6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }
      id = R.id.locationText7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }
      id = R.id.locationText8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }
      id = R.id.imgWarningTake;
      ImageView imgWarningTake = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTake == null) {
        break missingId;
      }
      id = R.id.imgWarningPut;
      ImageView imgWarningPut = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningPut == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemLocationBinding((LinearLayout) rootView, text1, text4, text6, text7, text8, imgWarningTake,
          imgWarningPut);
    }
    // Turns the int id into its full resource name for the message; the lookups stop at the first
    // missing view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
