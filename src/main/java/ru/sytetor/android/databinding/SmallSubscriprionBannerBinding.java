/*
 * Binds the small_subscriprion_banner layout, whose root is a ConstraintLayout, to typed
 * references for eight child views: a button, an image, two LinearLayouts and four text views. The
 * inflate overloads build the tree and delegate to bind. bind checks the children one at a time
 * and stops at the first missing one by throwing NullPointerException with its resource name. A
 * successfully built instance therefore holds non-null views in every field, fixed for its
 * lifetime.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmallSubscriprionBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ImageView imageView;

  public final LinearLayout layout;

  public final LinearLayout secondLayout;

  public final TextView textView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  private SmallSubscriprionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull LinearLayout secondLayout, @NonNull TextView textView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.layout = layout;
    this.secondLayout = secondLayout;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallSubscriprionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached; the caller is responsible for placing getRoot() into a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallSubscriprionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params created during inflation. Attachment
    // is left to the addView branch so that bind always receives the layout's own root rather than
    // the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.small_subscriprion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallSubscriprionBannerBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the last ID tried, which is the one that was not found. The checks
    // follow the order button, imageView, linearLayout, secondLinearLayout and then the four text
    // views.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.textViewThree;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.textViewFour;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top-level element is a ConstraintLayout; any other
      // type throws ClassCastException.
      return new SmallSubscriprionBannerBinding((ConstraintLayout) rootView, button, imageView,
          layout, secondLayout, textView, secondTextView, thirdTextView, fourthTextView);
    }
    // Only reached through a break, so id here always names a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
