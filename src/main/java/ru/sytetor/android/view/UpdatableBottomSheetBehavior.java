/*
 * Bottom-sheet behavior that, on every nested pre-scroll, sets the parent class's private
 * nestedScrollingChildRef to the current scroll target through reflection, then runs the stock
 * scroll logic. The sheet thus follows whichever nested view is scrolling now rather than a
 * previously stored one.
 */
package ru.sytetor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public UpdatableBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Point the behavior at the view that is scrolling now, so swapped content still drives the sheet.
        try {
            // getSuperclass() is BottomSheetBehavior, so the name must match its private field; if
            // the field is missing, the stack trace is printed and the scroll proceeds unchanged.
            Field declaredField = UpdatableBottomSheetBehavior.class.getSuperclass().getDeclaredField("nestedScrollingChildRef");
            Intrinsics.checkNotNullExpressionValue(declaredField, "getDeclaredField(...)");
            declaredField.setAccessible(true);
            declaredField.set(this, new WeakReference<>(target));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Runs after the swap so the parent reads the new reference during this same event.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
