/*
 * Binds the toolbar_support_transparent_light layout. bind resolves two required image buttons
 * under the Toolbar root and reuses the root itself as a third field. inflate creates the tree and
 * passes its root to bind, so both entry points share the same checks and failures. The buttons
 * come from the same two ids that the dark toolbar binding uses, close_button and
 * toolbar_support_transparent_dark_close_button, in that order.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSupportTransparentLightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Toolbar secondaryToolbar;

  private ToolbarSupportTransparentLightBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull Toolbar secondaryToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.secondaryToolbar = secondaryToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSupportTransparentLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSupportTransparentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated Toolbar because attaching is left false. Attaching through
    // addView happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_support_transparent_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSupportTransparentLightBinding bind(@NonNull View rootView) {
    int id;
    // Only the two button lookups can break out of the block. secondaryToolbar needs no check, so
    // id never holds a toolbar id when the message is built.
    missingId: {
      id = R.id.close_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_support_transparent_dark_close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root toolbar doubles as the secondary toolbar.
      Toolbar secondaryToolbar = (Toolbar) rootView;

      return new ToolbarSupportTransparentLightBinding((Toolbar) rootView, backButton, closeButton,
          secondaryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
