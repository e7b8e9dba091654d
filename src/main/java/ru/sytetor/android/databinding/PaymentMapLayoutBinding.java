/*
 * Binds the payment_map_layout layout, whose FrameLayout root is also exposed as container, to
 * four AppCompat text views and a separator. inflate builds the tree and passes its root to bind.
 * bind casts the root first, then looks up five children by id in order, throwing
 * NullPointerException that names the first missing one.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root under both names.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final AppCompatTextView textSecondary;

  @NonNull
  public final AppCompatTextView textTertiary;

  @NonNull
  public final AppCompatTextView textQuaternary;

  /**
   * Any view class is accepted for the separator, since its lookup is not cast.
   */
  @NonNull
  public final View separator;

  private PaymentMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatTextView textPrimary, @NonNull AppCompatTextView textSecondary,
      @NonNull AppCompatTextView textTertiary, @NonNull AppCompatTextView textQuaternary,
      @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMapLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.payment_map_layout_text_primary;
      AppCompatTextView textPrimary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.payment_map_layout_text_secondary;
      AppCompatTextView textSecondary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // These two ids lack the layout prefix used by the others, so a rename in the layout must be
      // matched here exactly.
      id = R.id.text_tertiary;
      AppCompatTextView textTertiary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      id = R.id.text_quaternary;
      AppCompatTextView textQuaternary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      // This is the last lookup: with every text view present and no separator, the message names
      // payment_map_layout_separator.
      id = R.id.payment_map_layout_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast again here; it is the same view as container.
      return new PaymentMapLayoutBinding((FrameLayout) rootView, container, textPrimary,
          textSecondary, textTertiary, textQuaternary, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
