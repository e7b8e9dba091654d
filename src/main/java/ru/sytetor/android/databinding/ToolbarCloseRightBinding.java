/*
 * Binds the toolbar_close_right layout: a Toolbar root with a close button, an inner
 * ConstraintLayout and a title, all of which bind requires. inflate creates the tree and passes
 * its root to bind, which either builds the binding or throws a NullPointerException naming the
 * missing child. Instances are immutable, since every field is final and set once in the private
 * constructor.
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

public final class ToolbarCloseRightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private ToolbarCloseRightBinding(@NonNull Toolbar rootView, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout layout, @NonNull TextView title) {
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
  public static ToolbarCloseRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflater returns the inflated Toolbar
    // rather than the parent. The manual addView then attaches it.
    View root = inflater.inflate(R.layout.toolbar_close_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This ConstraintLayout comes from a lookup by the layout id, not from the root, which is a
      // Toolbar.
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

      return new ToolbarCloseRightBinding((Toolbar) rootView, closeButton, layout, title);
    }
    // For example, a layout lacking the title yields a message ending in id/title, because id was
    // set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
