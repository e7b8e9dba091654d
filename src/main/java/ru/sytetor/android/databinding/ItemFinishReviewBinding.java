/*
 * Binds item_finish_review, a LinearLayout holding a no button and a yes button. It has bind but
 * no inflate, and FragmentSuccessFinishBinding.bind applies it to the review_item view found
 * inside its own layout. bind searches bt_no_review, then bt_yes_review, and throws a
 * NullPointerException naming the first one absent.
 */
package ru.sytetor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/** Binds item_finish_review: the thank-you screen's rating question, with its yes and no buttons. */
public final class ItemFinishReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btNoReview;

  @NonNull
  public final AppCompatButton btYesReview;

  private ItemFinishReviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btNoReview,
      @NonNull AppCompatButton btYesReview) {
    this.rootView = rootView;
    this.btNoReview = btNoReview;
    this.btYesReview = btYesReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the missing button's ID to the error path
    // below.
    missingId: {
      id = R.id.bt_no_review;
      AppCompatButton btNoReview = ViewBindings.findChildViewById(rootView, id);
      if (btNoReview == null) {
        break missingId;
      }
      id = R.id.bt_yes_review;
      AppCompatButton btYesReview = ViewBindings.findChildViewById(rootView, id);
      if (btYesReview == null) {
        break missingId;
      }
      // The view passed in, here the included review_item, must be a LinearLayout.
      return new ItemFinishReviewBinding((LinearLayout) rootView, btNoReview, btYesReview);
    }
    // The name is resolved through the included root's resources; the exception ends the enclosing
    // screen's bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
