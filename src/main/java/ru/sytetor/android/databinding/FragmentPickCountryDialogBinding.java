/*
 * Turns the fragment_pick_country_dialog layout into typed references under a ConstraintLayout
 * root. inflate builds the tree and forwards the root to bind. bind finds a search field, a close
 * button, an icon and the country RecyclerView, in that order. All four become public final fields
 * through the private constructor. If any lookup comes back empty, the first missing id is named
 * in a NullPointerException.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPickCountryDialogBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final EditText searchInput;

  public final ImageButton closeButton;

  public final ImageView iconView;

  public final RecyclerView countryList;

  /**
   * The constructor is private; bind calls it only after all four lookups succeed.
   */
  private FragmentPickCountryDialogBinding(ConstraintLayout rootView,
      EditText searchInput, ImageButton closeButton,
      ImageView iconView, RecyclerView countryList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.countryList = countryList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root is returned detached and without parent layout parameters.
   */
  public static FragmentPickCountryDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPickCountryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog layout's root;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: lookups search beneath it, and it is cast to
   * ConstraintLayout once all children are found.
   */
  public static FragmentPickCountryDialogBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The id is set before each lookup, so on a break it identifies the missing view.
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fragment_pick_country_dialog_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // iconView is found under the id icon_image and must be an ImageView or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.icon_image;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fragment_pick_country_dialog_country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      return new FragmentPickCountryDialogBinding((ConstraintLayout) rootView, searchInput,
          closeButton, iconView, countryList);
    }
    // getResourceName converts the failed id into a readable package:type/entry name, or throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
