/*
 * Binds content_drawer_main, whose FrameLayout root holds an included update card and an inner
 * container FrameLayout. bind finds the card subtree and hands it to CardUpdateLayoutBinding.bind,
 * so the card is exposed as its own binding rather than as a plain view.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentDrawerMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the view found under card_update, not a View itself.
   */
  @NonNull
  public final CardUpdateLayoutBinding cardUpdate;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout container;

  private ContentDrawerMainBinding(@NonNull FrameLayout rootView,
      @NonNull CardUpdateLayoutBinding cardUpdate, @NonNull FrameLayout mainLayout,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.mainLayout = mainLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_update;
      View cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }
      // Only the outer lookup of card_update is guarded by the missingId block. Any exception
      // raised by CardUpdateLayoutBinding.bind propagates directly out of this method.
      CardUpdateLayoutBinding binding_cardUpdate = CardUpdateLayoutBinding.bind(cardUpdate);

      // mainLayout needs no lookup because it is the root itself. It can never be reported
      // missing, and this cast holds whenever the root FrameLayout cast below holds.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ContentDrawerMainBinding((FrameLayout) rootView, binding_cardUpdate, mainLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
