/*
 * Binds the bonus QR layout. The layout has a title, three parallel groups of card, icon, linear
 * layout and label, and three included sub-layouts that are wrapped in their own bindings. bind
 * checks sixteen ids in a fixed order: the title, the cards, the icons, the layouts, the three
 * includes, then the labels. Only when every id is found does it build the object. Any gap throws
 * a NullPointerException naming the first missing id, or a nested bind throws for a view missing
 * inside an include.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BonusQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Wraps the include found under say_layout. It is built by SayLayoutBinding.bind, so a view
   * missing inside that include is reported with the include's own id, not one of this class's.
   */
  @NonNull
  public final SayLayoutBinding sayLayout;

  @NonNull
  public final SendLayoutBinding sendLayout;

  @NonNull
  public final QrLayoutBinding qrLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * The constructor is private and only bind calls it. The argument positions must match the
   * parameter order exactly, because several neighbouring parameters share a type.
   */
  private BonusQrBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull SayLayoutBinding sayLayout, @NonNull SendLayoutBinding sendLayout,
      @NonNull QrLayoutBinding qrLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel) {
    this.rootView = rootView;
    this.title = title;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.sayLayout = sayLayout;
    this.sendLayout = sendLayout;
    this.qrLayout = qrLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params to the inflated root. addView then attaches the root only on
    // request.
    View root = inflater.inflate(R.layout.bonus_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusQrBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching. A break therefore leaves id at the first view
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The nested binding is created right after its include is found. A broken include stops
      // binding before the later lookups run: a failure inside the send layout stops everything
      // before first_label is checked.
      id = R.id.say_layout;
      // The local names differ from the field names, but the values land in sayLayout, sendLayout
      // and qrLayout by their position in the constructor call.
      View saySss = ViewBindings.findChildViewById(rootView, id);
      if (saySss == null) {
        break missingId;
      }
      SayLayoutBinding binding_saySss = SayLayoutBinding.bind(saySss);

      id = R.id.send_layout;
      View sendSss = ViewBindings.findChildViewById(rootView, id);
      if (sendSss == null) {
        break missingId;
      }
      SendLayoutBinding binding_sendSss = SendLayoutBinding.bind(sendSss);

      id = R.id.qr_layout;
      View qrSss = ViewBindings.findChildViewById(rootView, id);
      if (qrSss == null) {
        break missingId;
      }
      QrLayoutBinding binding_qrSss = QrLayoutBinding.bind(qrSss);

      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The three included bindings go between thirdLayout and firstLabel, matching the
      // constructor parameters. Swapping two same-typed arguments would still compile but would
      // bind the wrong views.
      return new BonusQrBinding((ConstraintLayout) rootView, title, firstCard, secondCard,
          thirdCard, firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, thirdLayout,
          binding_saySss, binding_sendSss, binding_qrSss, firstLabel, secondLabel, thirdLabel);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
