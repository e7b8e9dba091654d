/*
 * Turns the fragment_pick_country layout into typed references under a ConstraintLayout root.
 * inflate creates the view tree and hands it to bind, which looks up a search field, a clear icon,
 * a container and the country RecyclerView in that order. When all four are found, the private
 * constructor stores them in public final fields. The first id that cannot be found is reported by
 * name through a NullPointerException.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPickCountryBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView clearIcon;

  public final FrameLayout container;

  public final RecyclerView countryList;

  /**
   * The constructor is private, so instances exist only after bind has found all four children.
   */
  private FragmentPickCountryBinding(ConstraintLayout rootView,
      AppCompatEditText searchInput, AppCompatImageView clearIcon,
      FrameLayout container, RecyclerView countryList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.container = container;
    this.countryList = countryList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPickCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPickCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_pick_country, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found beneath rootView, which must itself be a ConstraintLayout for the final
   * cast to succeed.
   */
  public static FragmentPickCountryBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // searchInput comes from the id input_text; a missing view triggers the break, and a view of
      // another class causes ClassCastException at this assignment.
      id = R.id.input_text;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.fragment_pick_country_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The RecyclerView is checked last, so it is reported only when the three earlier views are
      // all present.
      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      return new FragmentPickCountryBinding((ConstraintLayout) rootView, searchInput, clearIcon,
          container, countryList);
    }
    // id still holds the failed lookup; getResourceName turns it into a package:type/entry name
    // for the message, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
