/*
 * Gives typed access to the action button and the two texts of
 * fragment_empty_history_subscription. inflate builds the tree and hands it to bind. bind finds
 * the three children in order and either returns a new instance rooted at the given
 * ConstraintLayout or throws a NullPointerException naming the first missing id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmptyHistorySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material Components button found under R.id.button_action; a plain Button under that id
   * would fail the cast at assignment.
   */
  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textMessage;

  private FragmentEmptyHistorySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextView textTitle,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyHistorySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyHistorySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does so afterwards, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_empty_history_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyHistorySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view, for example
    // text_empty_history_message if the other two were found.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.text_empty_history_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_empty_history_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The two texts come from the text_empty_history_title and text_empty_history_message ids,
      // not from ids matching their field names. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEmptyHistorySubscriptionBinding((ConstraintLayout) rootView, buttonAction,
          textTitle, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
