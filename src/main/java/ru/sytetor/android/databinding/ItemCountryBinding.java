/*
 * Binds item_country, a LinearLayout row with a CheckBox, an ImageView and a TextView. inflate
 * inflates without attaching, adds the root to the parent only when asked, and calls bind. bind
 * finds the three children in order and throws a NullPointerException naming the first missing ID.
 * The constructor is reached only when all three views are found.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/** Typed references to a row of the country lists (item_country): the flag, the name and the box. */
public final class ItemCountryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkBox;

  public final ImageView image;

  public final TextView label;

  private ItemCountryBinding(LinearLayout rootView, CheckBox checkBox, ImageView image, TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the row itself, so bind receives the row and not the parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id first, so a break leaves the failing ID for the message. For
      // example, a missing label sets id to R.id.label after checkBox and image were found.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemCountryBinding((LinearLayout) rootView, checkBox, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
