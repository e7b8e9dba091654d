package ru.sytetor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of google_pay_item: the Google Pay payment way, a frame with no views looked up. */
public final class GooglePayItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  private GooglePayItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GooglePayItemBinding bind(View rootView) {
    return new GooglePayItemBinding((FrameLayout) rootView);
  }
}
