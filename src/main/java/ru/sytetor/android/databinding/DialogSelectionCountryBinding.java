/*
 * Binds the dialog_selection_country layout, a search field, list, progress bar and text views
 * under a ConstraintLayout root, to typed final fields. inflate inflates the layout without
 * attaching it, optionally adds it to a parent, then calls bind, which looks up each child by id,
 * throws naming the first absent id, and otherwise returns an instance whose fields are all
 * non-null.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectionCountryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cardText;

  public final EditText etSearch;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Bound to title_text_view, not to an id named after the field.
   */
  public final TextView tvBottomText;

  /**
   * Bound to the generic title id.
   */
  public final TextView tvXTenFirst;

  private DialogSelectionCountryBinding(ConstraintLayout rootView,
      TextView cardText, EditText etSearch, ProgressBar progressBar,
      RecyclerView recyclerView, TextView tvBottomText,
      TextView tvXTenFirst) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvBottomText = tvBottomText;
    this.tvXTenFirst = tvXTenFirst;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSelectionCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly after
   * inflating with attachToRoot false.
   */
  public static DialogSelectionCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selection_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and id is reassigned before each one so the failure message
   * names the first view not found.
   */
  public static DialogSelectionCountryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_text;
      TextView cardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses dialog_selection_country_recycler_view, an id specific to this layout.
      id = R.id.dialog_selection_country_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView tvBottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvXTenFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXTenFirst == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails with
      // ClassCastException here.
      return new DialogSelectionCountryBinding((ConstraintLayout) rootView, cardText, etSearch,
          progressBar, recyclerView, tvBottomText, tvXTenFirst);
    }
    // Only reached through a break; turns the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
