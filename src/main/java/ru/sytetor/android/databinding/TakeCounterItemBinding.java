/*
 * Binds the take_counter_item layout to its ConstraintLayout root, an AppCompatImageView, an
 * AppCompatTextView and a plain TextView. inflate builds the tree and delegates to bind. bind
 * resolves imageViewCounter, textViewCounter and textViewCounterTwo in that order and throws
 * NullPointerException naming the first one missing.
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

public final class TakeCounterItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  /**
   * Typed as a plain TextView, unlike textView, so the layout element under this ID need not be an
   * AppCompat subclass.
   */
  public final TextView secondTextView;

  private TakeCounterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeCounterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller adds getRoot() to a parent itself, since no parent is given here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeCounterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params from the XML
    // without adding the view, so bind receives the item root. addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.take_counter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeCounterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two lookups are cast to AppCompat types, so the views with these IDs must be
      // those classes or the cast throws ClassCastException.
      id = R.id.imageViewCounter;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCounter;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewCounterTwo;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TakeCounterItemBinding((ConstraintLayout) rootView, imageView, textView,
          secondTextView);
    }
    // With imageViewCounter present but textViewCounter absent, id holds textViewCounter and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
