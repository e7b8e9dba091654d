/*
 * Pairs a view with a flag reported as shouldIncludePadding and gives the pair value semantics.
 * Two keys are equal when their views are equal and their flags match, and hashCode combines the
 * same two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ViewVisibilityKey<T extends View> implements ViewSizeProvider<T> {
    private final T view;

    private final boolean visible;

    public ViewVisibilityKey(T view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ViewVisibilityKey) {
            final ViewVisibilityKey<?> that = (ViewVisibilityKey<?>) other;
            return Intrinsics.areEqual(getView(), that.getView())
                    && shouldIncludePadding() == that.shouldIncludePadding();
        } else {
            return false;
        }
    }

    @Override
    public T getView() {
        return view;
    }

    @Override
    public int hashCode() {
        // Computed as the view's hash times 31 plus the flag's hash, which matches equals
        // comparing both fields.
        return getView().hashCode() * 31
                + Boolean.hashCode(shouldIncludePadding());
    }

    @Override
    public boolean shouldIncludePadding() {
        return visible;
    }
}
