/*
 * LinearSmoothScroller that, once the scroll target is laid out, asks the shared Carousel for the
 * remaining distance to that view and finishes with a decelerating scroll over that distance. The
 * Carousel supplies both the RecyclerView and the scrollSpeed that sets the per-pixel timing, so
 * both methods read their inputs from it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final Carousel carousel;

    public CarouselSmoothScroller(Carousel carousel, Context context) {
        super(context);
        this.carousel = carousel;
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");

        RecyclerView recyclerView;
        recyclerView = this.carousel.recyclerView;
        // Without a RecyclerView or layout manager no distance can be computed, so the action is
        // left as it is.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }

        Carousel carousel = this.carousel;
        RecyclerView recyclerView2 = carousel.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        // The carousel decides the distance, so the target ends where the carousel wants it rather
        // than where LinearSmoothScroller would place it.
        int[] calculateDistanceToView = carousel.calculateDistanceToView(layoutManager, targetView);
        int i = calculateDistanceToView[0];
        int i2 = calculateDistanceToView[1];
        // Duration follows the larger axis; for example distances (-300, 40) give the deceleration
        // time for 300 pixels.
        int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2)));
        // A zero duration, as for a zero distance, skips the update.
        if (calculateTimeForDeceleration > 0) {
            action.update(i, i2, calculateTimeForDeceleration, this.mDecelerateInterpolator);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Returns milliseconds per pixel as LinearSmoothScroller uses it; a higher densityDpi
        // gives a smaller value per pixel.
        return this.carousel.scrollSpeed / displayMetrics.densityDpi;
    }
}
