/*
 * Holds typed references to fragment_success_subscribe: a toolbar, two texts, a divider view and a
 * button under a LinearLayout root. The one-argument inflate delegates to the three-argument one
 * with no parent and no attaching. That method inflates without attaching, adds the root to the
 * parent only when asked, and calls bind. bind looks up the five children in order; it throws a
 * NullPointerException with the first missing ID's resource name, or else builds the binding.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/** Binds fragment_success_subscribe: a toolbar, the title, the orders left, a divider and the button. */
public final class FragmentSuccessSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as a plain View, so a view of any class with this ID fills the slot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button button;

  private FragmentSuccessSubscribeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself, so bind gets the right view even
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_success_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID for the shared error path
    // below the block.
    missingId: {
      id = R.id.toolbar;
      // The cast names the expected class; a view with this ID but of another class throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.divider;
      // No cast is made, because the divider only needs to be a View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Reached only when all five views are found; the root must be a LinearLayout.
      return new FragmentSuccessSubscribeBinding((LinearLayout) rootView, toolbar, titleText, subtitleText, divider, button);
    }
    // Reached only through a break; the message carries the resource name of the ID last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
