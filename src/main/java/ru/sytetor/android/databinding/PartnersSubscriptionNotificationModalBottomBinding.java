/*
 * Binds the views of the partners_subscription_notification_modal_bottom layout to typed final
 * fields. Both inflate overloads end in bind, which looks up seven children by id in a fixed order
 * and builds the holder only when all of them are found. Otherwise it throws NullPointerException
 * naming the first id not found. The FrameLayout root is stored twice, as rootView and as
 * contentLayout, and the holder keeps no other state than these views.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartnersSubscriptionNotificationModalBottomBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id restore_button, not under an id named after the field.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final FrameLayout contentLayout;

  private PartnersSubscriptionNotificationModalBottomBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull Barrier barrier, @NonNull ImageButton imageButton,
      @NonNull ImageView imageView, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull TextView textTertiary,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.barrier = barrier;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersSubscriptionNotificationModalBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersSubscriptionNotificationModalBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. This way bind
    // receives the layout root itself, not the parent that inflating with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.partners_subscription_notification_modal_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersSubscriptionNotificationModalBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before its null check, so a break leaves id at the first view not found.
    // For example, if restore_button is present but the barrier is absent, the message names the
    // barrier id and no later lookup runs.
    missingId: {
      id = R.id.restore_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.partners_subscription_notification_modal_bottom_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.item_subscription_icon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.partners_subscription_notification_modal_bottom_text_secondary;
      TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.partners_subscription_notification_modal_bottom_text_tertiary;
      TextView textTertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      // This cast runs after all lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only once every child was found.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new PartnersSubscriptionNotificationModalBottomBinding((FrameLayout) rootView, button,
          barrier, imageButton, imageView, textPrimary, textSecondary, textTertiary, contentLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
