/*
 * Turns the fragment_payment_ways layout into typed references under a FrameLayout root. The
 * two-argument inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind checks twelve children in a fixed order: buttons first, then the list, empty and
 * progress views, then the texts and the remaining buttons. Unlike the card screen, none of these
 * children is wrapped in a nested binding; all twelve are stored as plain widgets. The first
 * missing id ends the checks and is reported by name through a NullPointerException.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.sytetor.android.R;

public final class FragmentPaymentWaysBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a FrameLayout.
   */
  private final FrameLayout rootView;

  public final MaterialButton addButton;

  public final ImageButton deleteButton;

  public final MaterialButton saveButton;

  public final ImageButton closeButton;

  public final ImageButton menuButton;

  public final LinearLayout listContainer;

  public final LinearLayout emptyContainer;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final MaterialButton sbpButton;

  public final MaterialButton retryButton;

  /**
   * The constructor is private, so a binding exists only once bind has confirmed that all twelve
   * children are non-null.
   */
  private FragmentPaymentWaysBinding(FrameLayout rootView,
      MaterialButton addButton, ImageButton deleteButton,
      MaterialButton saveButton, ImageButton closeButton,
      ImageButton menuButton, LinearLayout listContainer,
      LinearLayout emptyContainer, ProgressBar progressBar,
      TextView titleView, TextView subtitleView, MaterialButton sbpButton, MaterialButton retryButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.listContainer = listContainer;
    this.emptyContainer = emptyContainer;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.sbpButton = sbpButton;
    this.retryButton = retryButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the returned root is detached and has no
   * parent layout parameters.
   */
  public static FragmentPaymentWaysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentWaysBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView call
    // below, so root is always this layout's own root view.
    View root = inflater.inflate(R.layout.fragment_payment_ways, parent, false);
    // Requesting an attach with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched beneath rootView, and rootView itself must be a FrameLayout for the
   * final cast to succeed.
   */
  public static FragmentPaymentWaysBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_button;
      // A null result means no view with this id exists below the root. A view of another class
      // fails with ClassCastException at this assignment.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The checks run in order, so when several views are missing, only the earliest one is
      // reported. For example, if close and retry are both absent, the message names the close
      // button's id.
      id = R.id.fragment_payment_ways_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fragment_payment_ways_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // subtitleView is looked up by the id title, so the layout must keep that id on the view
      // used as the subtitle.
      id = R.id.title;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.sbp_button;
      MaterialButton sbpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view.
      return new FragmentPaymentWaysBinding((FrameLayout) rootView, addButton, deleteButton,
          saveButton, closeButton, menuButton, listContainer, emptyContainer, progressBar, titleView,
          subtitleView, sbpButton, retryButton);
    }
    // getResourceName turns the int id into a package:type/entry string and throws
    // Resources.NotFoundException for an id that is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException, not a custom exception, so any caller handling this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
