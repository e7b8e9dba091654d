/*
 * Binds the fragment_about layout, an app bar with toolbar plus icon, name, version and link text
 * views under a LinearLayout root, to typed final fields. inflate inflates without attaching,
 * optionally adds the root to a parent and calls bind; bind looks up each child by id in order and
 * throws naming the first absent one, so any instance it returns has every field non-null.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound to app_bar, not to an id named after the field.
   */
  public final AppBarLayout appBarLayout;

  public final AppCompatTextView appNameText;

  /**
   * Bound to fragment_about_icon_view, an id specific to this layout.
   */
  public final AppCompatImageView iconView;

  /**
   * Bound to toolbar and typed as the androidx.appcompat Toolbar, so the layout's view under that
   * id must be that class or a subclass of it.
   */
  public final Toolbar materialToolbar;

  /**
   * termsButton and visitWebsiteButton are text views, not Button types, so click handling depends
   * on how the caller wires them.
   */
  public final AppCompatTextView termsButton;

  public final AppCompatTextView versionText;

  public final AppCompatTextView visitWebsiteButton;

  private FragmentAboutBinding(LinearLayout rootView,
      AppBarLayout appBarLayout, AppCompatTextView appNameText,
      AppCompatImageView iconView, Toolbar materialToolbar,
      AppCompatTextView termsButton, AppCompatTextView versionText,
      AppCompatTextView visitWebsiteButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appNameText = appNameText;
    this.iconView = iconView;
    this.materialToolbar = materialToolbar;
    this.termsButton = termsButton;
    this.versionText = versionText;
    this.visitWebsiteButton = visitWebsiteButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating always uses attachToRoot false so bind receives the layout's own root.
   */
  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves the failed id for the message built after the
   * block.
   */
  public static FragmentAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      AppCompatTextView appNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.fragment_about_icon_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar materialToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.terms_button;
      AppCompatTextView termsButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      AppCompatTextView versionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.visit_website_button;
      AppCompatTextView visitWebsiteButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (visitWebsiteButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, appBarLayout, appNameText, iconView,
          materialToolbar, termsButton, versionText, visitWebsiteButton);
    }
    // Reached only on a break; for example, if version_text is absent, the lookups stop there and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
