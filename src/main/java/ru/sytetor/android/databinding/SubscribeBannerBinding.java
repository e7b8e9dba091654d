/*
 * Binds the subscribe_banner layout, exposing a CardView root with three text views and a button
 * as public fields. Inflation feeds into bind, which resolves each child by id. bind throws a
 * NullPointerException naming the first one not found.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.R;

public final class SubscribeBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btActivateSub;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Parameters take the texts first and the button last, unlike the field order, matching the
   * order bind finds them. Any new call must pass arguments in this order.
   */
  private SubscribeBannerBinding(@NonNull CardView rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatButton btActivateSub) {
    this.rootView = rootView;
    this.btActivateSub = btActivateSub;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the root is attached afterward when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // Field names differ from the layout ids they are read from, so a failure names the id, e.g.
      // appCompatTextView13 when firstText is missing.
      id = R.id.appCompatTextView13;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView21;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView22;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.btActivateSub;
      AppCompatButton btActivateSub = ViewBindings.findChildViewById(rootView, id);
      if (btActivateSub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, else a ClassCastException is thrown.
      return new SubscribeBannerBinding((CardView) rootView, firstText, secondText, thirdText,
          btActivateSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
