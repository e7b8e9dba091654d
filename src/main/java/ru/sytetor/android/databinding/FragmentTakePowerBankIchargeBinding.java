/*
 * Binds the views of the fragment_take_power_bank_icharge layout, whose root is a
 * ConstraintLayout, to typed final fields. These are an app bar with a toolbar, image and text
 * views, and several container layouts. The inflate overloads inflate the layout and hand its root
 * to bind. bind finds each required view by ID in a fixed order and either returns a complete
 * instance or throws a NullPointerException naming the first ID it could not find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytetor.R;

/**
 * Fields are final and set once in the private constructor, so each instance refers to exactly one
 * inflated tree.
 */
public final class FragmentTakePowerBankIchargeBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public final ConstraintLayout animationLayout;

  public final FrameLayout frameLayout;

  public final AppCompatImageView powerBankImage;

  public final Toolbar toolbar;

  public final FrameLayout transitionsContainer;

  public final AppCompatTextView changeText;

  /**
   * Arguments are positional, and several types appear twice (AppCompatImageView,
   * AppCompatTextView, FrameLayout). The order here must match the call in bind, because a swap
   * still compiles.
   */
  private FragmentTakePowerBankIchargeBinding(ConstraintLayout rootView,
      AppBarLayout appBar, AppCompatImageView imageView,
      AppCompatTextView textView, ConstraintLayout animationLayout,
      FrameLayout frameLayout, AppCompatImageView powerBankImage, Toolbar toolbar,
      FrameLayout transitionsContainer, AppCompatTextView changeText) {
    this.root = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.textView = textView;
    this.animationLayout = animationLayout;
    this.frameLayout = frameLayout;
    this.powerBankImage = powerBankImage;
    this.toolbar = toolbar;
    this.transitionsContainer = transitionsContainer;
    this.changeText = changeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  private final ConstraintLayout root;

  public static FragmentTakePowerBankIchargeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentTakePowerBankIchargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of parent. Attaching is
    // done separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_power_bank_icharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTakePowerBankIchargeBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so the break carries the failing ID out. For example, if
    // appBarMain is found but appCompatImageView10 is not, id is R.id.appCompatImageView10 when
    // the error below is built.
    missingId: {
      id = R.id.appBarMain;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appCompatImageView10;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView9;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.clAnimation;
      // animationLayout is a ConstraintLayout found among the root's descendants, separate from
      // the root ConstraintLayout itself.
      ConstraintLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivPowerBank;
      AppCompatImageView powerBankImage = ViewBindings.findChildViewById(rootView, id);
      if (powerBankImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transitions_container;
      FrameLayout transitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionsContainer == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentTakePowerBankIchargeBinding((ConstraintLayout) rootView, appBar, imageView,
          textView, animationLayout, frameLayout, powerBankImage, toolbar, transitionsContainer,
          changeText);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
