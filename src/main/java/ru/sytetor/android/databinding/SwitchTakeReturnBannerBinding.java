/*
 * Binds the switch_take_return_banner layout to a SwitchCompat and two text views found among the
 * RelativeLayout root's children, plus the root itself exposed as layout. inflate builds the tree
 * and hands the root to bind. bind throws NullPointerException naming the first ID it cannot find
 * among switcher, textViewSwitch and textViewSwitchTwo.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchTakeReturnBannerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SwitchCompat switchCompat;

  /**
   * References the same RelativeLayout as rootView and getRoot().
   */
  public final RelativeLayout layout;

  public final TextView textView;

  public final TextView secondTextView;

  private SwitchTakeReturnBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull RelativeLayout layout,
      @NonNull TextView textView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.layout = layout;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTakeReturnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTakeReturnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root. addView attaches afterwards
    // if asked, and fails when parent is null.
    View root = inflater.inflate(R.layout.switch_take_return_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTakeReturnBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switcher;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because child lookups skip the root. This cast
      // throws ClassCastException for a non-RelativeLayout root before the text views are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.textViewSwitch;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSwitchTwo;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Passing rootView and layout separately still yields a single RelativeLayout instance held
      // twice.
      return new SwitchTakeReturnBannerBinding((RelativeLayout) rootView, switchCompat, layout,
          textView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
