/*
 * Turns the fragment_add_card_web_view layout into typed references rooted at a FrameLayout.
 * inflate builds the tree and bind finds six required descendants by ID: a close button, two
 * LinearLayout containers, a ProgressBar, a MotionLayout and a WebView. All six, plus the root, go
 * to the private constructor. The first missing view stops bind with a NullPointerException naming
 * its ID, so a returned binding has all fields set.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * References only; nothing here loads content or drives the WebView, and one instance belongs to
 * one inflated tree.
 */
public final class FragmentAddCardWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Typed as MotionLayout, so the view with this ID must be a MotionLayout or subclass for bind to
   * succeed.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, with parameters in the same order as the lookups.
   */
  private FragmentAddCardWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout topContainer, @NonNull ProgressBar loadingBar,
      @NonNull MotionLayout motionLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bottomContainer = bottomContainer;
    this.topContainer = topContainer;
    this.loadingBar = loadingBar;
    this.motionLayout = motionLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, and bind
    // must receive the inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_add_card_web_view, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the root FrameLayout is never matched by ID and is taken by a
   * cast instead.
   */
  @NonNull
  public static FragmentAddCardWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of this labelled block with id still set to that lookup's ID. The
    // return is reached only when all six succeed.
    missingId: {
      id = R.id.fragment_add_card_web_view_close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic result is cast to WebView on assignment, so a view with this ID of another
      // class throws ClassCastException rather than being reported as missing.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other root type throws
      // ClassCastException once every lookup has succeeded.
      return new FragmentAddCardWebViewBinding((FrameLayout) rootView, closeButton, bottomContainer,
          topContainer, loadingBar, motionLayout, webView);
    }
    // Reached only via a break. getResourceName yields the package:type/entry name, so if the web
    // view lookup failed, the message ends in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
