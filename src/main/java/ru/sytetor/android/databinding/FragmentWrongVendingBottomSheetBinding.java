/*
 * Gives typed access to fragment_wrong_vending_bottom_sheet: two images, two texts, a
 * MaterialButton and a ProgressBar under a ConstraintLayout root. inflate inflates without
 * attaching, adds the root to the parent only when asked, and calls bind. bind searches the six
 * IDs in a fixed order inside a labelled block. The first failed search breaks out with id still
 * set to that ID, and the code after the block turns it into a resource name for a
 * NullPointerException. When all six are found, the binding is built and returned inside the
 * block.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

/** Binds fragment_wrong_vending_bottom_sheet: the wrong or closed station sheet. */
public final class FragmentWrongVendingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWrongVendingBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWarning,
      @NonNull ImageView ivClose, @NonNull TextView tvWarning, @NonNull TextView tvDescription,
      @NonNull MaterialButton btnNextAction, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.ivClose = ivClose;
    this.tvWarning = tvWarning;
    this.tvDescription = tvDescription;
    this.btnNextAction = btnNextAction;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongVendingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout, so bind gets the right view; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wrong_vending_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongVendingBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits only by return or by break, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.btn_next_action;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }
      // progress_bar is the last lookup. For example, if only it is missing, the five earlier
      // views are found, id becomes R.id.progress_bar, and the break sends that ID to the error
      // path.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentWrongVendingBottomSheetBinding((ConstraintLayout) rootView, ivWarning, ivClose, tvWarning,
          tvDescription, btnNextAction, progressBar);
    }
    // Reached only through a break, because the block otherwise ends in return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
