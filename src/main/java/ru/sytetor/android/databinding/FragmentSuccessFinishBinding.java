/*
 * Binds the fragment_success_finish layout through a table. bind walks a fixed array of ten IDs
 * and stores each view found at the same index; the private constructor casts indices 0 to 9 back
 * to their field types. The ids array and the constructor's indices must therefore stay in the
 * same order. The review_item view is looked up after the ten and wrapped by
 * ItemFinishReviewBinding.bind, which checks its own two buttons. Any absent view stops binding
 * with a NullPointerException carrying that ID's resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/**
 * Binds fragment_success_finish, the thank-you screen: a toolbar, the picture and texts, the bonus
 * thanks, the rating question, the two button rows and the take-more button.
 */
public final class FragmentSuccessFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemFinishReviewBinding reviewItem;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton btTakeNew;

  /**
   * views must be the array filled by bind, where entry i is the view found for ids[i]. A view of
   * the wrong class at an index throws ClassCastException here.
   */
  private FragmentSuccessFinishBinding(@NonNull LinearLayout rootView, @NonNull View[] views,
      @NonNull ItemFinishReviewBinding reviewItem) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) views[0];
    this.statusImage = (ImageView) views[1];
    this.subtitleText = (TextView) views[2];
    this.contentLayout = (LinearLayout) views[3];
    this.leftLayout = (LinearLayout) views[4];
    this.firstButton = (AppCompatButton) views[5];
    this.rightLayout = (LinearLayout) views[6];
    this.secondButton = (AppCompatButton) views[7];
    this.fourthButton = (AppCompatButton) views[8];
    // Index 9 is the last of the ten entries. Adding a view means extending both the ids array in
    // bind and these casts, in matching positions.
    this.btTakeNew = (AppCompatButton) views[9];
    this.reviewItem = reviewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout itself; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_success_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessFinishBinding bind(@NonNull View rootView) {
    // The order here sets the indices the constructor reads. For example, R.id.first_button sits
    // at index 5 and becomes firstButton.
    int[] ids = {R.id.toolbar, R.id.status_image, R.id.subtitle_text, R.id.content_layout, R.id.left_layout,
        R.id.first_button, R.id.right_layout, R.id.second_button, R.id.fourth_button, R.id.bt_take_new};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop throws at the first null, so the IDs after a missing one are never searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // review_item stays out of the array because it is wrapped as a nested binding, not stored as
    // a plain view.
    View reviewItem = ViewBindings.findChildViewById(rootView, R.id.review_item);
    if (reviewItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.review_item)));
    }
    // ItemFinishReviewBinding.bind can itself throw if either of its buttons is missing inside the
    // included layout.
    return new FragmentSuccessFinishBinding((LinearLayout) rootView, views, ItemFinishReviewBinding.bind(reviewItem));
  }
}
