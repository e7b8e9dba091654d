/*
 * Binds the subscribe_banner_payment_failed layout to its CardView root, two AppCompat text views
 * and a nested CardView. The inflate overloads delegate to bind. bind looks up bannerTextView,
 * bannerTextViewTwo and cardView in order and throws NullPointerException with the name of the
 * first one missing.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeBannerPaymentFailedBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView textView;

  public final AppCompatTextView secondTextView;

  /**
   * Found by a child lookup, which searches below the root, so this is a descendant CardView
   * distinct from getRoot().
   */
  public final CardView cardView;

  private SubscribeBannerPaymentFailedBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView secondTextView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBannerPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBannerPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the CardView root. Attachment happens through
    // addView only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_banner_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBannerPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null, so with bannerTextViewTwo and cardView both absent, only
    // bannerTextViewTwo is reported.
    missingId: {
      id = R.id.bannerTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.bannerTextViewTwo;
      AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both the outer root and the nested card are CardViews, but they are separate objects.
      return new SubscribeBannerPaymentFailedBinding((CardView) rootView, textView, secondTextView,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
