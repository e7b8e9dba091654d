/*
 * Binds the subscribe_banner_cap_finish layout, whose root is a CardView, to two AppCompat text
 * views and an AppCompat button. inflate creates the tree and calls bind. bind resolves
 * bannerTextView, bannerTextViewTwo and buttonSubscribe in that order and throws
 * NullPointerException naming the first one it cannot find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeBannerCapFinishBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CardView.
   */
  private final CardView rootView;

  public final AppCompatTextView textView;

  public final AppCompatTextView secondTextView;

  public final AppCompatButton button;

  private SubscribeBannerCapFinishBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.button = button;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBannerCapFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; add getRoot() to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBannerCapFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the result is the CardView root and not the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.subscribe_banner_cap_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBannerCapFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is cast to AppCompatTextView or AppCompatButton, so a view of another
    // class under these IDs throws ClassCastException.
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

      id = R.id.buttonSubscribe;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SubscribeBannerCapFinishBinding((CardView) rootView, textView, secondTextView,
          button);
    }
    // id names the lookup that failed; for example, with only buttonSubscribe absent, both text
    // views bind and the error reports buttonSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
