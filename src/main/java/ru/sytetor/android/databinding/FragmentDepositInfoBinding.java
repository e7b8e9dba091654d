/*
 * Wraps the fragment_deposit_info layout, a LinearLayout root holding a toolbar, an amount text
 * and two buttons, in typed references. Either inflate overload inflates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when all four are found.
 * The first absent ID is turned into its resource name and thrown as a NullPointerException.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/**
 * A view binding for the fragment_deposit_info layout file.
 */
public final class FragmentDepositInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btCancel;

  private FragmentDepositInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvDepositAmount, @NonNull Button btContinue, @NonNull Button btCancel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDepositAmount = tvDepositAmount;
    this.btContinue = btContinue;
    this.btCancel = btCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent supplies only layout params. Attaching is done
    // separately below, so bind receives the inflated root itself and not the parent that inflate
    // with true would return.
    View root = inflater.inflate(R.layout.fragment_deposit_info, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id is reassigned
    // before each search, so after a break it always holds the ID that was just searched and not
    // found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentDepositInfoBinding((LinearLayout) rootView, toolbar, tvDepositAmount, btContinue, btCancel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so a
    // missing amount text is reported by its tvDepositAmount entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
