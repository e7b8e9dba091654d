/*
 * Binds the map_items_bottom_sheet layout, whose root is itself a ViewPager2, so no child lookup
 * is needed. bind casts the root and stores it both as rootView and as pagerView. inflate creates
 * the view and calls bind; getRoot and pagerView return the same object.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class MapItemsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 pagerView;

    private MapItemsBottomSheetBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pagerView) {
        this.rootView = rootView;
        this.pagerView = pagerView;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static MapItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_items_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapItemsBottomSheetBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, with the message rootView, before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts act on the same view; a root that is not a ViewPager2 throws
        // ClassCastException here.
        ViewPager2 rootView_ = (ViewPager2) rootView;
        ViewPager2 pagerView = (ViewPager2) rootView;

        return new MapItemsBottomSheetBinding(rootView_, pagerView);
    }
}
