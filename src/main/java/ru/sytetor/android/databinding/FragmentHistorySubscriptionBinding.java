/*
 * Binds the fragment_history_subscription layout, a FrameLayout root holding one RecyclerView, to
 * typed fields. The inflate overloads funnel into bind, which returns a binding only when the list
 * view is found below the root and throws otherwise.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHistorySubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.history_recycler_view, not R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHistorySubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens separately so the returned root is the FrameLayout itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after the lookup succeeds, so a wrong root type surfaces
      // as a ClassCastException rather than the missing-view message.
      return new FragmentHistorySubscriptionBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
