/*
 * Binds dialog_loading, a ConstraintLayout with three FrameLayouts named as circles, a ProgressBar
 * and an ImageView, with the root exposed again as mainLayout. bind looks up the five children in
 * the order circle1, circle2, circle3, progress, tv_close and throws naming the first one absent.
 * A layout lacking both circle2 and tv_close therefore reports circle2.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circle1;

  @NonNull
  public final FrameLayout circle2;

  @NonNull
  public final FrameLayout circle3;

  /**
   * Found under the ID progress, the same ID name CountRentBinding uses for its bar.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Holds the ImageView with ID tv_close. The field name and the ID differ, so edits to the layout
   * must keep tv_close on an ImageView.
   */
  @NonNull
  public final ImageView logo;

  /**
   * The same object as rootView, exposed publicly while rootView is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout circle1,
      @NonNull FrameLayout circle2, @NonNull FrameLayout circle3,
      @NonNull ProgressBar loadingProgressBar, @NonNull ImageView logo,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.loadingProgressBar = loadingProgressBar;
    this.logo = logo;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the bound object whether or not it was attached. With attachToParent true, the view
    // is already a child of parent when bind runs.
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle1;
      FrameLayout circle1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      FrameLayout circle2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      FrameLayout circle3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Placed after the last lookup, so once tv_close is found the method succeeds unless the
      // root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new DialogLoadingBinding((ConstraintLayout) rootView, circle1, circle2, circle3,
          loadingProgressBar, logo, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
