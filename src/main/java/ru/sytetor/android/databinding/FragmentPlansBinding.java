/*
 * Turns the fragment_plans layout into typed references under a CoordinatorLayout root. inflate
 * creates the tree and passes it to bind, which looks up the app bar, the subscribe button, the
 * plan RecyclerView and the toolbar, in that order. When all four are present, the private
 * constructor stores them in public final fields. The first missing id stops the lookups and is
 * reported by name through a NullPointerException.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlansBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final AppCompatButton subscribeButton;

  public final RecyclerView planList;

  public final Toolbar toolbar;

  /**
   * The constructor is private, so a binding exists only after bind has found all four children.
   */
  private FragmentPlansBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      AppCompatButton subscribeButton, RecyclerView planList,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.subscribeButton = subscribeButton;
    this.planList = planList;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentPlansBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  public static FragmentPlansBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the optional
    // attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched beneath rootView, and rootView must be a CoordinatorLayout for the final
   * cast.
   */
  public static FragmentPlansBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the first view that was not
      // found. For example, if both app_bar and toolbar are missing, app_bar is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPlansBinding((CoordinatorLayout) rootView, appBar, subscribeButton,
          planList, toolbar);
    }
    // getResourceName turns the int id into a package:type/entry name; an undefined id throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
