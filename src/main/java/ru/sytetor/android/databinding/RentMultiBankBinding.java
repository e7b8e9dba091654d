/*
 * Binds the rent_multi_bank layout: a FrameLayout root holding twelve required children, made up
 * of an image, several linear and frame layouts, and six text views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all are found. Otherwise it throws an exception that names the
 * first missing id. Each field's type must match the view in the layout, or the cast in bind
 * fails.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentMultiBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout bankLayout1;

  @NonNull
  public final LinearLayout bankLayout2;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Filled from the footer_text id, not a text_five id, so a change to that id in the layout must
   * be made at the last lookup in bind.
   */
  @NonNull
  public final TextView textFive;

  private RentMultiBankBinding(@NonNull final FrameLayout root, @NonNull final ImageView logoImage,
      @NonNull final LinearLayout bankLayout1, @NonNull final LinearLayout bankLayout2,
      @NonNull final TextView bankNameText, @NonNull final FrameLayout frameLayout1,
      @NonNull final FrameLayout frameLayout2, @NonNull final LinearLayout rowLayout,
      @NonNull final TextView textOne, @NonNull final TextView textTwo,
      @NonNull final TextView textThree, @NonNull final TextView textFour,
      @NonNull final TextView textFive) {
    this.root = root;
    this.logoImage = logoImage;
    this.bankLayout1 = bankLayout1;
    this.bankLayout2 = bankLayout2;
    this.bankNameText = bankNameText;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.rowLayout = rowLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RentMultiBankBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentMultiBankBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    final View root = inflater.inflate(R.layout.rent_multi_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentMultiBankBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so a break names the
    // first absent view. For example, if bank_layout_2 is missing, the error reports bank_layout_2
    // and the nine later lookups never run.
    missingId: {
      id = R.id.logo_image;
      final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.bank_layout_1;
      final LinearLayout bankLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankLayout1 == null) {
        break missingId;
      }

      id = R.id.bank_layout_2;
      final LinearLayout bankLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankLayout2 == null) {
        break missingId;
      }

      id = R.id.bank_name_text;
      final TextView bankNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      // The numbered ids are bound to fields by position: frame_layout_1 to frameLayout1 and
      // frame_layout_2 to frameLayout2, the same as the bank layouts above.
      id = R.id.frame_layout_1;
      final FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frame_layout_2;
      final FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.row_layout;
      final LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.text_one;
      final TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      final TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      final TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      final TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The fifth text view is found under footer_text, so a missing footer is reported by that
      // name, not as text_five.
      id = R.id.footer_text;
      final TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast requires rootView to be a
      // FrameLayout.
      return new RentMultiBankBinding((FrameLayout) rootView, logoImage, bankLayout1, bankLayout2,
          bankNameText, frameLayout1, frameLayout2, rowLayout, textOne, textTwo, textThree,
          textFour, textFive);
    }
    // Turns the id from the failed step into its package:id/name form for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
