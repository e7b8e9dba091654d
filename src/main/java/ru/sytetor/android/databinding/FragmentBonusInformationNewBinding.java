/*
 * Binds the inflated bonus information layout, rooted in a ConstraintLayout, to typed fields for
 * its children. Callers go through inflate or call bind on an existing root. bind checks each ID
 * in sequence and throws a NullPointerException naming the first one not found; otherwise it
 * returns the populated binding.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_bonus_information_new layout file.
 */
public final class FragmentBonusInformationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Material AppBarLayout, found by its own ID like the other children and independently of the
   * toolbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Filled from the child with ID third_button, the same ID that FragmentBonusBinding resolves for
   * its thirdButton field.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * AndroidX appcompat Toolbar, not android.widget.Toolbar, so the layout's view must be of the
   * appcompat class for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentBonusInformationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatButton button, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusInformationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, the returned view is the layout root that bind
   * expects. parent must be non-null whenever attachToParent is true, since addView is then called
   * on it.
   */
  @NonNull
  public static FragmentBonusInformationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonus_information_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusInformationNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // This is the first check: if app_bar_layout is missing, nothing else is looked up and the
      // message names it.
      id = R.id.app_bar_layout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_information_new_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_information_new_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.third_button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a different root type fails with
      // ClassCastException after every child check has passed.
      return new FragmentBonusInformationNewBinding((ConstraintLayout) rootView, appBar, imageView,
          titleText, subtitleText, button, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
