/*
 * Binds the purchase_history_item layout: a ConstraintLayout root holding one image view and two
 * text views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order.
 * It either returns a binding that holds all three views or throws an exception that names the
 * first id it could not find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private PurchaseHistoryItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatTextView title,
      @NonNull final AppCompatTextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated against parent but not attached by the inflater. addView below attaches
    // it only when asked, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.purchase_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if icon is found but title is not, id is R.id.title and subtitle is never
    // looked up.
    missingId: {
      id = R.id.icon;
      final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all three children were found.
      return new PurchaseHistoryItemBinding((ConstraintLayout) rootView, icon, title, subtitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like "Missing required view with ID: …:id/title".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
