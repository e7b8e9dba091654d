/*
 * Binds the partners_subscription_rates layout, whose root is a ScrollView, to typed fields for an
 * image, a button, two RecyclerViews, a separator and two texts. inflate creates the view tree and
 * hands its root to bind. bind finds the seven children by id in turn and builds the holder only
 * if each one exists; the first absent id is reported in a NullPointerException.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartnersSubscriptionRatesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to ScrollView, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Kept as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private PartnersSubscriptionRatesBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView, @NonNull MaterialButton button,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull View separator, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.separator = separator;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when asked, so the
    // root passed to bind is the ScrollView itself.
    View root = inflater.inflate(R.layout.partners_subscription_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersSubscriptionRatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported. If both recycler views are absent, the break
    // happens at the first one and names partners_subscription_rates_recycler_view.
    missingId: {
      id = R.id.partners_subscription_rates_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.partners_subscription_rates_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.partners_subscription_rates_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast is applied here, unlike the other lookups, so only a missing view can stop binding
      // at this step.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.partners_subscription_rates_text_primary;
      TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.partners_subscription_rates_text_secondary;
      TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // The root cast runs after the seven lookups, so a missing child is reported before a wrong
      // root type.
      return new PartnersSubscriptionRatesBinding((ScrollView) rootView, imageView, button,
          recyclerView, secondRecyclerView, separator, textPrimary, textSecondary);
    }
    // Only a break reaches this point, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
