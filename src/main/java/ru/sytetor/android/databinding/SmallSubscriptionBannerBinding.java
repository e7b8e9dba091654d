/*
 * Binds the small_subscription_banner layout, rooted in a FrameLayout, to typed references for a
 * ConstraintLayout, a button, an image, two LinearLayouts and four text views. inflate creates the
 * tree and calls bind. bind resolves each child by ID in a fixed order and throws
 * NullPointerException naming the first absent one. The frameLayout field is the root itself, so
 * it and getRoot() return the same object, and all fields are final and non-null once construction
 * succeeds.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class SmallSubscriptionBannerBinding implements ViewBinding {
  /**
   * Same object as the public frameLayout field; both come from the single rootView passed to
   * bind.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout layout;

  public final MaterialButton button;

  public final ImageView imageView;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final LinearLayout secondLinearLayout;

  public final TextView textView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  private SmallSubscriptionBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialButton button,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout's own root, which bind
    // needs. Attaching happens separately and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.small_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallSubscriptionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, so the exception below
    // names exactly the first missing view in this order.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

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

      // Taken from the root by cast instead of a child lookup, because findChildViewById only
      // searches below the root. This step sets no id and cannot break, so a failure right after
      // it reports linearLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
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

      // rootView is cast again for the private root, so the root field and frameLayout end up
      // holding one shared instance.
      return new SmallSubscriptionBannerBinding((FrameLayout) rootView, layout, button, imageView,
          frameLayout, linearLayout, secondLinearLayout, textView, secondTextView, thirdTextView,
          fourthTextView);
    }
    // Builds the message from the resource name of the ID that failed; for example, an absent
    // textViewThree is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
