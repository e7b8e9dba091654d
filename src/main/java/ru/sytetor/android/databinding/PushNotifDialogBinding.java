/*
 * Binds the push_notif_dialog layout, a ConstraintLayout root with nine required children: text
 * views, two buttons, a card and an image. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the children one by one in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws an exception that names the first id it could
 * not find. Callers then reach each child through the public final fields instead of searching the
 * tree themselves.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushNotifDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView footerText;

  private PushNotifDialogBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView messageText,
      @NonNull final AppCompatButton positiveButton,
      @NonNull final AppCompatButton negativeButton, @NonNull final CardView cardView,
      @NonNull final AppCompatImageView iconImage, @NonNull final AppCompatTextView detailText,
      @NonNull final AppCompatTextView extraText, @NonNull final AppCompatTextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushNotifDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotifDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with parent but attachToParent false keeps the parent's layout params without
    // attaching. The explicit addView then attaches only on request, which means a null parent
    // with attachToParent true fails there.
    final View root = inflater.inflate(R.layout.push_notif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotifDialogBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several are missing. If
    // title_text and message_text resolve but positiveButton does not, id holds
    // R.id.positiveButton and the six later views are never searched.
    missingId: {
      id = R.id.title_text;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      final AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The two button ids are camel-case, unlike the other ids in this layout, so an error
      // message names them exactly as positiveButton and negativeButton.
      id = R.id.positiveButton;
      final AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      final AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so the card is found whatever
      // container in the tree holds it.
      id = R.id.card_view;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detail_text;
      final AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      final AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      final AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which is what makes the @NonNull
      // fields hold. The root cast still fails if rootView is not a ConstraintLayout.
      return new PushNotifDialogBinding((ConstraintLayout) rootView, titleText, messageText,
          positiveButton, negativeButton, cardView, iconImage, detailText, extraText, footerText);
    }
    // Converts the id left over from the failed step into its readable resource name for the
    // exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
