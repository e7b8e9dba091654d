/*
 * Binds the vending_card_info_layout, a ConstraintLayout root holding three included sub-layouts,
 * each wrapped in its own binding. inflate parses the layout and passes the root to bind. bind
 * casts the root, then for each include finds its view by id and hands it to that include's
 * binding class's bind. The result therefore exposes the nested bindings rather than raw views.
 * Binding stops at the first include whose view is missing, with a NullPointerException naming its
 * id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VendingCardInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PathCreatorItemBinding pathCreatorItem;

  @NonNull
  public final PutCounterItemBinding putCounterItem;

  @NonNull
  public final TakeCounterItemBinding takeCounterItem;

  private VendingCardInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull PathCreatorItemBinding pathCreatorItem,
      @NonNull PutCounterItemBinding putCounterItem,
      @NonNull TakeCounterItemBinding takeCounterItem) {
    this.rootView = rootView;
    this.layout = layout;
    this.pathCreatorItem = pathCreatorItem;
    this.putCounterItem = putCounterItem;
    this.takeCounterItem = takeCounterItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendingCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendingCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. It is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vending_card_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendingCardInfoLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every include is present.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // id holds the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pathCreatorItem;
      View pathCreatorItem = ViewBindings.findChildViewById(rootView, id);
      if (pathCreatorItem == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup, so a failure inside it surfaces before
      // the later includes are looked up.
      PathCreatorItemBinding binding_pathCreatorItem = PathCreatorItemBinding.bind(pathCreatorItem);

      id = R.id.putCounterItem;
      View putCounterItem = ViewBindings.findChildViewById(rootView, id);
      if (putCounterItem == null) {
        break missingId;
      }
      PutCounterItemBinding binding_putCounterItem = PutCounterItemBinding.bind(putCounterItem);

      id = R.id.takeCounterItem;
      View takeCounterItem = ViewBindings.findChildViewById(rootView, id);
      if (takeCounterItem == null) {
        break missingId;
      }
      TakeCounterItemBinding binding_takeCounterItem = TakeCounterItemBinding.bind(takeCounterItem);

      return new VendingCardInfoLayoutBinding((ConstraintLayout) rootView, layout,
          binding_pathCreatorItem, binding_putCounterItem, binding_takeCounterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
