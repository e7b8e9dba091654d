package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link Shape} whose measured value is offset by a fixed amount and never below zero.
 */
public final class OffsetShape implements Shape {

    private final Shape inner;
    private final float offset;

    // Flatten nested offsets into a single one.
    public OffsetShape(final float offset, final Shape inner) {
        Shape shape = inner;
        float value = offset;

        // Collapses a chain: offset 2 around offset 3 around S becomes offset 5 around S.
        while (shape instanceof OffsetShape) {
            value += ((OffsetShape) shape).offset;
            shape = ((OffsetShape) shape).inner;
        }

        this.inner = shape;
        this.offset = value;
    }

    @Override
    public float measure(final RectF bounds) {
        // Clamped at zero: an inner value of 4 with offset -6 measures 0, not -2.
        return Math.max(0, inner.measure(bounds) + offset);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof OffsetShape)) return false;
        OffsetShape that = (OffsetShape)o;
        return inner.equals(that.inner) && that.offset == offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{inner, offset});
    }
}
