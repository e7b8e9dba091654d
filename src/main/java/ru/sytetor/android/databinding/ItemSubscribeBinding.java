/*
 * Binds the item_subscribe layout. It either inflates the layout or takes an already inflated
 * root, then finds twenty named descendant views and keeps them in final public fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which checks every
 * required view in a fixed order and throws on the first one absent. The root is a CardView and is
 * exposed twice: privately through getRoot and publicly as card. Each other field is a separate
 * descendant. An instance never changes after construction, so a holder can keep it for as long as
 * the inflated view lives.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubscribeBinding implements ViewBinding {
  /**
   * The same object as card, returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by the ID item_subscribe_container, not an ID matching this field name, so search the
   * layout by that ID when changing it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayoutCompat row1;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final LinearLayoutCompat row3;

  @NonNull
  public final LinearLayoutCompat row4;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already found every argument and cast it
   * to its declared type. The constructor only stores the references.
   */
  private ItemSubscribeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull CardView card, @NonNull ConstraintLayout detailsLayout, @NonNull FrameLayout frame,
      @NonNull LinearLayoutCompat row1, @NonNull LinearLayoutCompat row2,
      @NonNull LinearLayoutCompat row3, @NonNull LinearLayoutCompat row4,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView periodText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView footerText, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.card = card;
    this.detailsLayout = detailsLayout;
    this.frame = frame;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.titleText = titleText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the layout's root element are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent build LayoutParams for the
    // root. The returned View is the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    if (attachToParent) {
      // Attaching afterwards keeps those LayoutParams and adds the root as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. After a break it names the first missing view for
    // the error message.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Reaching the return means
    // every view was found.
    missingId: {
      id = R.id.item_subscribe_container;
      // findChildViewById searches only below rootView. The cast throws ClassCastException if the
      // view with this ID has another type, and nothing here catches it.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the card, so there is no lookup and no missing case. A root that is not
      // a CardView throws ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.item_subscribe_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayoutCompat row1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayoutCompat row2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayoutCompat row3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayoutCompat row4 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.item_subscribe_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.period_text;
      AppCompatTextView periodText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_amount_text;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // valueText is looked up by txt_text, an ID whose name does not match the field.
      id = R.id.txt_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_hint_text;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_note_text;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.item_subscribe_divider;
      // Kept as a plain View with no cast, so any view type carrying this ID satisfies the
      // binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. rootView and card receive the
      // same object.
      return new ItemSubscribeBinding((CardView) rootView, container, card, detailsLayout, frame,
          row1, row2, row3, row4, titleText, priceText, periodText, dateText, statusText,
          amountText, nameText, valueText, hintText, noteText, footerText, divider);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
