/*
 * Wraps the map_filter_view layout, whose root is a FrameLayout, in typed fields. inflate builds
 * the tree and calls bind, which finds seven views by ID in a nested chain and four more with flat
 * checks, then passes them all with the root to the private constructor. Both styles share the
 * same labeled block and id variable, so a failure in either reports the missing view's ID the
 * same way. getRoot and container return the same FrameLayout.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sytetor.android.R;

/**
 * Binding for a FrameLayout root holding date buttons, a toggle group, a text view named
 * toggleGroup2 and a delete image. container is the root itself. The map filter sheet's take,
 * return and open-now buttons sit in the toggle group, its apply/reset button below.
 */
public final class MapFilterViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton allDate;

    @NonNull
    public final FrameLayout container;

    /**
     * Bound from the ID image_view, not an ID matching the field name.
     */
    @NonNull
    public final ImageView deleteDate;

    @NonNull
    public final MaterialButton monthDate;

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * The layout must put a TextView or subclass under toggle_group2, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView toggleGroup2;

    @NonNull
    public final MaterialButton weekDate;

    @NonNull
    public final MaterialButton yearDat;

    @NonNull
    public final MaterialButton btnCanTake;

    @NonNull
    public final MaterialButton btnCanPut;

    @NonNull
    public final MaterialButton btnWorkingNow;

    @NonNull
    public final MaterialButton btnApplyClear;

    /**
     * Parameters follow bind's lookup order rather than field order; the assignments below pair
     * them by name.
     */
    private MapFilterViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton allDate,
            @NonNull MaterialButton weekDate, @NonNull MaterialButton monthDate,
            @NonNull MaterialButton yearDat, @NonNull TextView toggleGroup2,
            @NonNull FrameLayout container, @NonNull ImageView deleteDate,
            @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton btnCanTake,
            @NonNull MaterialButton btnCanPut, @NonNull MaterialButton btnWorkingNow,
            @NonNull MaterialButton btnApplyClear) {
        this.rootView = rootView;
        this.allDate = allDate;
        this.weekDate = weekDate;
        this.monthDate = monthDate;
        this.yearDat = yearDat;
        this.toggleGroup2 = toggleGroup2;
        this.container = container;
        this.deleteDate = deleteDate;
        this.toggleGroup = toggleGroup;
        this.btnCanTake = btnCanTake;
        this.btnCanPut = btnCanPut;
        this.btnWorkingNow = btnWorkingNow;
        this.btnApplyClear = btnApplyClear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only shapes layout params. addView below attaches
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.map_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapFilterViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, whichever check fails, the exception after the block
        // reports the ID that was sought.
        int id;
        missingId: {
            id = R.id.all_date;
            MaterialButton allDate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (allDate != null) {
                id = R.id.week_date;
                MaterialButton weekDate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (weekDate != null) {
                    id = R.id.month_date;
                    MaterialButton monthDate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (monthDate != null) {
                        id = R.id.year_dat;
                        MaterialButton yearDat = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (yearDat != null) {
                            id = R.id.toggle_group2;
                            TextView toggleGroup2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (toggleGroup2 != null) {
                                // Cast from the root instead of looked up, so it cannot trigger
                                // the missing-view path. If the root is not a FrameLayout, this
                                // cast throws ClassCastException before deleteDate is sought.
                                FrameLayout container = (FrameLayout) rootView;
                                id = R.id.image_view;
                                ImageView deleteDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (deleteDate != null) {
                                    id = R.id.toggle_group;
                                    MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
                                    if (toggleGroup != null) {
                                        // The map filter sheet's buttons (in the toggle group) and its apply/reset button.
                                        id = R.id.btn_can_take;
                                        // The generic findChildViewById takes its type from the
                                        // variable, so no explicit cast is written. A view of
                                        // another type under this ID still fails with
                                        // ClassCastException on assignment.
                                        MaterialButton btnCanTake = ViewBindings.findChildViewById(rootView, id);
                                        // Breaking out here leaves id equal to btn_can_take, so
                                        // the exception names that button; the next three checks
                                        // follow the same rule.
                                        if (btnCanTake == null) break missingId;
                                        id = R.id.btn_can_put;
                                        MaterialButton btnCanPut = ViewBindings.findChildViewById(rootView, id);
                                        if (btnCanPut == null) break missingId;
                                        id = R.id.btn_working_now;
                                        MaterialButton btnWorkingNow = ViewBindings.findChildViewById(rootView, id);
                                        if (btnWorkingNow == null) break missingId;
                                        id = R.id.btn_apply_clear;
                                        MaterialButton btnApplyClear = ViewBindings.findChildViewById(rootView, id);
                                        if (btnApplyClear == null) break missingId;
                                        // Arguments follow the constructor's parameter order;
                                        // container and the first argument are the same object.
                                        return new MapFilterViewBinding((FrameLayout) rootView, allDate, weekDate,
                                                monthDate, yearDat, toggleGroup2, container, deleteDate,
                                                toggleGroup, btnCanTake, btnCanPut, btnWorkingNow, btnApplyClear);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the failing ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
