/*
 * Binds count_rent, a CardView showing a count text, a second text and a progress bar inside its
 * own card. bind fetches four views by ID, takes the root itself as cardCount, then builds the
 * binding. Any absent view aborts with a NullPointerException naming its resource.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountRentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtCount;

  /**
   * The same object as the root view returned by getRoot, so changes through either reference
   * affect one card.
   */
  @NonNull
  public final CardView cardCount;

  @NonNull
  public final ProgressBar progress;

  /**
   * A separate CardView found by ID under the root, distinct from cardCount.
   */
  @NonNull
  public final CardView progressCardView;

  @NonNull
  public final AppCompatTextView txtText;

  private CountRentBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtCount,
      @NonNull CardView cardCount, @NonNull ProgressBar progress,
      @NonNull CardView progressCardView, @NonNull AppCompatTextView txtText) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.cardCount = cardCount;
    this.progress = progress;
    this.progressCardView = progressCardView;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, so the view is
    // attached once, by the addView below.
    View root = inflater.inflate(R.layout.count_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountRentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_count;
      AppCompatTextView txtCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this step cannot break out of the block. The
      // id variable still holds txt_count until the next assignment.
      CardView cardCount = (CardView) rootView;

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_card_view;
      CardView progressCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (progressCardView == null) {
        break missingId;
      }

      id = R.id.txt_text;
      AppCompatTextView txtText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new CountRentBinding((CardView) rootView, txtCount, cardCount, progress,
          progressCardView, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
