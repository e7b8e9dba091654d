/*
 * Binds the fragment_show_error_status layout under a FrameLayout root: an AppBarLayout and a
 * Toolbar, an image view, title, subtitle, description and footer texts, a button, and a
 * LinearLayout container. The inflate overloads build the tree and pass its root to bind. bind
 * resolves nine ids in a fixed order and either returns an instance holding all of them or throws
 * naming the first absent id. All fields are final and assigned once in the private constructor.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShowErrorStatusBinding implements ViewBinding {
  /**
   * Private root typed as FrameLayout and exposed only through getRoot.
   */
  private final FrameLayout rootView;

  public final AppBarLayout appBar;

  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  public final LinearLayout container;

  /**
   * The scanner binding wraps a view with this same toolbar id in a binding object; here it is
   * cast straight to the AppCompat Toolbar.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView footerText;

  private FragmentShowErrorStatusBinding(FrameLayout rootView,
      AppBarLayout appBar, AppCompatButton button,
      AppCompatImageView imageView, LinearLayout container,
      Toolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView descriptionText,
      AppCompatTextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.imageView = imageView;
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShowErrorStatusBinding inflate(LayoutInflater inflater) {
    // Returns a detached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentShowErrorStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attach false. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_show_error_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShowErrorStatusBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, so none of the later lookups
    // run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar must be an AppCompat Toolbar, or this cast throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fragment_show_error_status_description_text;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is a
      // different type.
      return new FragmentShowErrorStatusBinding((FrameLayout) rootView, appBar, button, imageView,
          container, toolbar, titleText, subtitleText, descriptionText, footerText);
    }
    // Example: if fragment_show_error_status_subtitle_text is absent, the six views before it have
    // been found and id is that subtitle id. The description and footer lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
