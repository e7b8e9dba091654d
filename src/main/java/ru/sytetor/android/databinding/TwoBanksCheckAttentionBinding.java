/*
 * Binds the two_banks_check_attention layout, a FrameLayout root with two required TextViews.
 * inflate builds the tree, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves the subtitle and then the title, and throws a NullPointerException naming the first
 * missing one.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoBanksCheckAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  private TwoBanksCheckAttentionBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoBanksCheckAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoBanksCheckAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here names the same class as the imported R, so this is the same
    // layout lookup as the short form.
    View root = inflater.inflate(ru.sytetor.android.R.layout.two_banks_check_attention, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoBanksCheckAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The view under the title id is stored in the titleText field.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's top-level view to be a FrameLayout; any other
      // type throws ClassCastException.
      return new TwoBanksCheckAttentionBinding((FrameLayout) rootView, subtitle, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
