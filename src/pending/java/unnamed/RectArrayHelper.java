/*
 * Treats an int array as left, top, right and bottom, with a flag at index 4, and emits one
 * segment to a sink whose start and length depend on the rectangle's shape.
 */
package unnamed;

final class RectArrayHelper {
    public static final void drawSegments(int[] rects, SegmentSink sink) {
        if (isNotSquare(rects)) {
            // Not square: the length is the shorter side; if flagged, the segment starts at the
            // corner, otherwise it moves one unit along the longer axis.
            if (isFlagged(rects)) {
                sink.addSegment(left(rects), top(rects), minSpan(rects));
            } else if (isTaller(rects)) {
                // For example, rect 0,0,4,10 unflagged is taller, giving a start of (0,1) and a
                // length of 4.
                sink.addSegment(left(rects), top(rects) + 1, minSpan(rects));
            } else {
                sink.addSegment(left(rects) + 1, top(rects), minSpan(rects));
            }
        } else {
            // Square: the length is the width, starting at the top-left corner.
            sink.addSegment(left(rects), top(rects), right(rects) - left(rects));
        }
    }

    public static final int minSpan(int[] rects) {
        return Math.min(right(rects) - left(rects), bottom(rects) - top(rects));
    }

    public static final int right(int[] rects) {
        return rects[2];
    }

    public static final int bottom(int[] rects) {
        return rects[3];
    }

    public static final boolean isFlagged(int[] rects) {
        return rects[4] != 0;
    }

    public static final int left(int[] rects) {
        return rects[0];
    }

    public static final int top(int[] rects) {
        return rects[1];
    }

    private static final boolean isNotSquare(int[] rects) {
        return (bottom(rects) - top(rects)) != (right(rects) - left(rects));
    }

    private static final boolean isTaller(int[] rects) {
        return (bottom(rects) - top(rects)) > (right(rects) - left(rects));
    }

    public static int[] asArray(int[] rects) {
        return rects;
    }
}
