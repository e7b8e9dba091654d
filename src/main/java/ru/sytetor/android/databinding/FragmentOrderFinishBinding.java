/*
 * Binds the order finish layout, a ConstraintLayout root containing an AppBarLayout, a
 * FrameLayout, a LottieAnimationView, a CardView, a Toolbar and an AppCompatTextView. inflate
 * loads R.layout.fragment_order_finish and passes the root to bind. bind checks six ids in order
 * and builds the holder, or throws with the resource name of the first id it could not find.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LottieAnimationView img;

  /**
   * Typed as a CardView, so the lookup for id linearLayout must find a CardView or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CardView linearLayout;

  @NonNull
  public final Toolbar toolbarBack;

  @NonNull
  public final AppCompatTextView tvOopsText;

  private FragmentOrderFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout content, @NonNull
      LottieAnimationView img, @NonNull CardView linearLayout, @NonNull Toolbar toolbarBack, @NonNull
      AppCompatTextView tvOopsText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.img = img;
    this.linearLayout = linearLayout;
    this.toolbarBack = toolbarBack;
    this.tvOopsText = tvOopsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFinishBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has one exit by return and six by break, one per lookup; every break
    // leads to the exception with id set to the failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      Toolbar toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvOopsText;
      AppCompatTextView tvOopsText = ViewBindings.findChildViewById(rootView, id);
      if (tvOopsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six views were found, so a wrong root
      // type shows up as ClassCastException rather than a missing-id message.
      return new FragmentOrderFinishBinding((ConstraintLayout) rootView, appBarLayout, content, img,
          linearLayout, toolbarBack, tvOopsText);
    }
    // For example, if toolbarBack is absent, the four earlier lookups succeed, id is left at
    // R.id.toolbarBack, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
