package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent rectangles. A Rect is constructed and returned from
 * {@link #evaluate}, with the <code>left</code>,
 * <code>top</code>, <code>right</code> and <code>bottom</code> properties of
 * that rectangle calculated by separately interpolating the two Rects' left/
 * top/right/bottom values.
 */
class RectEvaluator implements TypeEvaluator<Rect> {

    /**
     * When null, a new Rect is returned on every evaluate call. When non-null,
     * this Rect will be modified and returned on every evaluate.
     */
    private Rect cachedRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Each edge moves by its own truncated share of the delta: left 0 to 10 at fraction 0.25
        // gives 0 + (int) 2.5 = 2. The cast truncates toward zero, so results round toward the
        // start value.
        var left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        var top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        var right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        var bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        var cached = cachedRect;
        if (cached == null) {
            return new Rect(left, top, right, bottom);
        }

        // The cached Rect is overwritten on every call, so callers must not keep it across calls.
        cached.set(left, top, right, bottom);
        return cached;
    }
}
