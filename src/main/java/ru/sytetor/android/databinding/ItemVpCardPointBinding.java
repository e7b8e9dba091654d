/*
 * Binds the item_vp_card_point layout, whose root is cast to NestedScrollableHost, and exposes its
 * page indicator, text view and ViewPager2 as final fields. inflate creates the view and leaves
 * the child lookup to bind. The resulting instance holds references only and does no setup of the
 * pager or indicator. Lookups run in the order indicator, text_view, view_pager, and the first
 * absent one decides the exception message.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import ru.sytetor.android.R;
import ru.sytetor.android.view.indicator.StretchVPIndicator;
import ru.sytetor.android.view.scrollable.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVpCardPointBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final StretchVPIndicator indicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemVpCardPointBinding(@NonNull NestedScrollableHost rootView,
      @NonNull StretchVPIndicator indicator, @NonNull TextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpCardPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpCardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the root's layout params be resolved
    // against that parent without attaching it. Attachment happens once, below.
    View root = inflater.inflate(R.layout.item_vp_card_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpCardPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById returns null when no descendant has this id. A descendant of the wrong
      // class raises ClassCastException at this cast instead.
      StretchVPIndicator indicator = (StretchVPIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This root cast fails with ClassCastException if the layout's root is not a
      // NestedScrollableHost.
      return new ItemVpCardPointBinding((NestedScrollableHost) rootView, indicator, textView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
