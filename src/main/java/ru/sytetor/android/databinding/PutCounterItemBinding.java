/*
 * Binds the put_counter_item layout: a ConstraintLayout root with an image, an AppCompat text view
 * and a plain TextView. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the three children in order, returns a binding holding them, or throws an exception
 * that names the first missing id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PutCounterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView counterText;

  /**
   * Typed as a plain TextView, so the layout may use any TextView subclass here, whereas
   * counterText must be an AppCompatTextView or the cast in bind fails.
   */
  @NonNull
  public final TextView valueText;

  private PutCounterItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatTextView counterText,
      @NonNull final TextView valueText) {
    this.root = root;
    this.icon = icon;
    this.counterText = counterText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PutCounterItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutCounterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so when it is true, parent must not be
    // null.
    final View root = inflater.inflate(R.layout.put_counter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutCounterItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The field is named icon but is looked up under counter_icon. Renaming the id in the layout
      // means changing this line, or bind will report counter_icon missing.
      id = R.id.counter_icon;
      final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // id is updated before each lookup so that a break carries the failing id. With the icon
      // present and counter_text absent, the error names counter_text and value_text is skipped.
      id = R.id.counter_text;
      final AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.value_text;
      final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new PutCounterItemBinding((ConstraintLayout) rootView, icon, counterText, valueText);
    }
    // Builds a readable name from the id of the failed step for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
