/*
 * Binds the toolbar_close_right_white_icons layout. It has the same three required children and
 * the same lookup order as the close-right toolbar binding, but it is inflated from its own layout
 * resource. inflate builds the tree and forwards the Toolbar root to bind, which returns an
 * immutable binding or throws a NullPointerException naming the first child it cannot find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCloseRightWhiteIconsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private ToolbarCloseRightWhiteIconsBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseRightWhiteIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseRightWhiteIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so a null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_close_right_white_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseRightWhiteIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order close button, layout, title. The id variable tracks the
      // current step so that the error can name it.
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so none of the constructor arguments is null. The
      // root cast still requires a Toolbar at the top of the layout.
      return new ToolbarCloseRightWhiteIconsBinding((Toolbar) rootView, closeButton, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
