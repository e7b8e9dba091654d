/*
 * Binds the working_time_item_rv layout, a FrameLayout root with two TextViews, to typed fields.
 * inflate parses the layout and passes the root to bind. bind casts the root, then finds both text
 * views by id, throwing a NullPointerException that names the first id it cannot find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkingTimeItemRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView secondTextView;

  private WorkingTimeItemRvBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
      @NonNull FrameLayout frameLayout, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.frameLayout = frameLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingTimeItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingTimeItemRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.working_time_item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingTimeItemRvBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException even
    // if both text views exist.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // id holds the view being looked up so that a missing one can be reported by name.
    int id;
    // If only second_text_view is missing, id still holds its value at the break. The message then
    // ends with a resource name of the form package:id/second_text_view.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new WorkingTimeItemRvBinding((FrameLayout) rootView, firstTextView, frameLayout,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
