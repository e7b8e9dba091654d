/*
 * Binds the view_selector layout, whose root is a NestedScrollView, to typed fields for three
 * plain views, two image views and two text views. inflate parses the layout and passes the root
 * to bind. bind looks each child up by id in a fixed order and builds the instance only once all
 * seven lookups succeed. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so it can be any view class that carries id firstView.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View thirdView;

  private ViewSelectorBinding(@NonNull NestedScrollView rootView, @NonNull View firstView,
      @NonNull ImageView firstImageView, @NonNull TextView firstTextView,
      @NonNull NestedScrollView scrollView, @NonNull View secondView,
      @NonNull ImageView secondImageView, @NonNull TextView secondTextView,
      @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.scrollView = scrollView;
    this.secondView = secondView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the NestedScrollView root itself, sized by
    // parent's layout params if a parent is given. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order: the first and second plain views, the image views, the text
    // views, then thirdView. That order decides which id is reported: if secondImageView and
    // thirdView are both absent, the message names secondImageView.
    missingId: {
      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // This cast comes before the thirdView lookup, so a root that is not a NestedScrollView
      // throws ClassCastException before thirdView is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new ViewSelectorBinding((NestedScrollView) rootView, firstView, firstImageView,
          firstTextView, scrollView, secondView, secondImageView, secondTextView, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
