/*
 * Binds the inflated bonuses layout, rooted in a NestedScrollView, to typed fields for its child
 * views, among them a ViewPager2 and a SelectorView. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves every child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding always has all fields
 * set.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import ru.sytetor.android.R;
import ru.sytetor.android.presentation.bonus.selectorview.SelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_bonuses layout file.
 */
public final class FragmentBonusesBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * AndroidX ViewPager2; bind only finds it and attaches no adapter.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * View class from the project's bonus presentation package, cast directly from the lookup
   * result.
   */
  @NonNull
  public final SelectorView selectorView;

  private FragmentBonusesBinding(@NonNull NestedScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull LinearLayout firstLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout secondLayout, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull ViewPager2 pager, @NonNull SelectorView selectorView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.imageView = imageView;
    this.secondLayout = secondLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.pager = pager;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so layout params declared on the layout's root
   * are not applied.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. If attachToParent is true, the view is
   * added to parent afterwards, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Ten lookups run in this order and only the first failure is reported. For example, a layout
    // lacking both second_text and selector_view names second_text.
    missingId: {
      id = R.id.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.fragment_bonuses_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.fragment_bonuses_pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.selector_view;
      // If the view under selector_view is not a SelectorView, this cast throws ClassCastException
      // instead of the missing-view exception.
      SelectorView selectorView = (SelectorView) ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // All ten children are non-null by this point, matching the @NonNull annotations on the
      // fields.
      return new FragmentBonusesBinding((NestedScrollView) rootView, firstText, secondText,
          firstLayout, imageView, secondLayout, thirdText, fourthText, fifthText, pager,
          selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
