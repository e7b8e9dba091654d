/*
 * Binds fragment_take_power_bank through an ID table. bind searches five IDs in order, fails with
 * a NullPointerException naming the first absent one, and passes the filled array to the
 * constructor. The constructor casts each index to its field's type, so the ids array and indices
 * 0 to 4 must stay in step. inflate inflates without attaching, adds the root to the parent only
 * when asked, then binds.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.sytetor.android.R;

/**
 * Binds fragment_take_power_bank, the wait for the power bank: the title, the outdoor machine's
 * card, the animation, and the pending and pick-up texts.
 */
public final class FragmentTakePowerBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView outdoorCardView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * views[i] belongs to ids[i] in bind. For example, index 2 holds R.id.animation_view and must be
   * a LottieAnimationView, or the cast throws ClassCastException.
   */
  private FragmentTakePowerBankBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.tvTitle = (TextView) views[0];
    this.outdoorCardView = (CardView) views[1];
    this.animationView = (LottieAnimationView) views[2];
    this.contentLayout = (LinearLayout) views[3];
    this.infoLayout = (LinearLayout) views[4];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePowerBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root; attaching with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_take_power_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePowerBankBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tv_title, R.id.outdoor_card_view, R.id.animation_view, R.id.content_layout, R.id.info_layout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws at the first null, so the IDs after a missing one are never searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Reached only with all five entries non-null; the root must be a LinearLayout.
    return new FragmentTakePowerBankBinding((LinearLayout) rootView, views);
  }
}
