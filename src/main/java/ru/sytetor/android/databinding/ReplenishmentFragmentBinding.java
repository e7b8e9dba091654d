/*
 * Holds typed references to the views of the replenishment_fragment layout: a close button, an
 * image and three text views under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each child by id and throws at the first one it cannot find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.R;

public final class ReplenishmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageNewVending;

  @NonNull
  public final TextView subtitleNewVending;

  @NonNull
  public final TextView titleNewVending;

  private ReplenishmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ImageView imageView,
      @NonNull TextView messageNewVending, @NonNull TextView subtitleNewVending,
      @NonNull TextView titleNewVending) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.messageNewVending = messageNewVending;
    this.subtitleNewVending = subtitleNewVending;
    this.titleNewVending = titleNewVending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplenishmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplenishmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without adding the
    // view; the attach is done by hand below. Calling with attachToParent true and a null parent
    // therefore fails on addView.
    View root = inflater.inflate(R.layout.replenishment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplenishmentFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break from this labeled block leaves id naming
    // the first missing view. Checks run in a fixed order, so if both btnClose and titleNewVending
    // are absent, only btnClose is reported.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageNewVending;
      TextView messageNewVending = ViewBindings.findChildViewById(rootView, id);
      if (messageNewVending == null) {
        break missingId;
      }

      id = R.id.subtitleNewVending;
      TextView subtitleNewVending = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNewVending == null) {
        break missingId;
      }

      id = R.id.titleNewVending;
      TextView titleNewVending = ViewBindings.findChildViewById(rootView, id);
      if (titleNewVending == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ReplenishmentFragmentBinding((ConstraintLayout) rootView, btnClose, imageView,
          messageNewVending, subtitleNewVending, titleNewVending);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
