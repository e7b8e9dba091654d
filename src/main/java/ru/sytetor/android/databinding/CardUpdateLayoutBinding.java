/*
 * Binds the update card layout. bind finds an icon, a title, an action icon and an action text
 * under the CardView root. The card field holds the root itself, so card and getRoot() are the
 * same object. A missing id ends binding with a NullPointerException that names it.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Same object as rootView. It is filled by a cast in bind, not by a search.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionText;

  private CardUpdateLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title, @NonNull CardView card,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.card = card;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as icon, update_title, action_icon, action_text. The first that returns null
      // leaves the block with id set to it.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title field comes from id update_title, so a rename in the layout must be mirrored
      // here.
      id = R.id.update_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only descendants
      // of rootView. A non-CardView root throws ClassCastException before the action lookups run.
      CardView card = (CardView) rootView;

      id = R.id.action_icon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new CardUpdateLayoutBinding((CardView) rootView, icon, title, card, actionIcon,
          actionText);
    }
    // Reached only by break. The resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
