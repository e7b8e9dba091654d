/*
 * Holds a BitMatrix style with a list of point arrays, keeping the given list itself, so outside
 * changes show through getSegments.
 */
package unnamed;

import java.util.List;

public final class ShapeSegments {
    private final BitMatrix style;
    private final List<PointF2D[]> segments;

    public ShapeSegments(BitMatrix bitMatrix, List<PointF2D[]> list) {
        this.style = bitMatrix;
        this.segments = list;
    }

    public BitMatrix getStyle() {
        return this.style;
    }

    public List<PointF2D[]> getSegments() {
        return this.segments;
    }
}
