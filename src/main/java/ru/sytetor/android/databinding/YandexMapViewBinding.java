/*
 * Binds the yandex_map_view layout, whose root is a MapKit MapView, with no child lookups. inflate
 * parses the layout and bind wraps the root in both fields.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.mapview.MapView;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;

public final class YandexMapViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  /**
   * Same object as rootView; callers reach the map through this field or through getRoot.
   */
  @NonNull
  public final MapView mapView;

  private YandexMapViewBinding(@NonNull MapView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yandex_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexMapViewBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message rootView. A root that is not a
    // MapView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MapView mapView = (MapView) rootView;

    return new YandexMapViewBinding((MapView) rootView, mapView);
  }
}
