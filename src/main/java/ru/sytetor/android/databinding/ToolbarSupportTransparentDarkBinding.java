/*
 * Binds the toolbar_support_transparent_dark layout: a Toolbar root with two image buttons, a
 * MaterialButton and a MotionLayout, all required. inflate builds the tree and forwards the root
 * to bind, which resolves the four children in order and throws a NullPointerException naming the
 * first one it cannot find. The field named backButton is filled from the close_button id, and
 * closeButton is filled from toolbar_support_transparent_dark_close_button.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSupportTransparentDarkBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The constructor takes backButton, closeButton, button and motionLayout in the same order that
   * bind looks them up, which differs from the field declaration order.
   */
  private ToolbarSupportTransparentDarkBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull MaterialButton button, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.button = button;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSupportTransparentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSupportTransparentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by addView
    // after inflation.
    View root = inflater.inflate(R.layout.toolbar_support_transparent_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSupportTransparentDarkBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.toolbar_support_transparent_dark_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The MotionLayout is found as a child by id. Its cast fails with ClassCastException if that
      // id marks a view of another type.
      id = R.id.motion_layout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      return new ToolbarSupportTransparentDarkBinding((Toolbar) rootView, backButton, closeButton,
          button, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
