/*
 * Piecewise-linear color ramp built from parallel arrays of stop positions and ARGB colors. A
 * lookup binary-searches the positions, blends the two neighbouring stops, and clamps to the end
 * colors outside the range. resample builds a new gradient by sampling at new positions.
 * interpolate overwrites this gradient's arrays in place with a blend of two gradients of equal
 * length.
 */
package unnamed;

import java.util.Arrays;

public class ColorGradient {
    private final float[] positions;
    private final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    private int colorAt(float position) {
        // The positions must be sorted in ascending order for the binary search to give meaningful
        // results.
        int binarySearch = Arrays.binarySearch(this.positions, position);
        if (binarySearch >= 0) {
            return this.colors[binarySearch];
        }
        // a missing position comes back as -(insertionPoint + 1)
        int insertionPoint = -(binarySearch + 1);
        // Before the first stop or past the last one, the end color is returned without blending.
        if (insertionPoint == 0) {
            return this.colors[0];
        }
        int[] colors = this.colors;
        if (insertionPoint == colors.length) {
            return colors[colors.length - 1];
        }
        float[] positions = this.positions;
        int previous = insertionPoint - 1;
        // Example: with stops at 0.0 and 0.5, position 0.25 gets insertion point 1 and a fraction
        // of 0.5, which gives the midpoint color.
        float fraction = (position - positions[previous]) / (positions[insertionPoint] - positions[previous]);
        int[] colors2 = this.colors;
        return ColorMath.lerpArgb(fraction, colors2[previous], colors2[insertionPoint]);
    }

    public ColorGradient resample(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            newColors[i] = colorAt(newPositions[i]);
        }
        return new ColorGradient(newPositions, newColors);
    }

    /**
     * This returns the internal array itself, so writes to it change the gradient.
     */
    public int[] getColors() {
        return this.colors;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int size() {
        return this.colors.length;
    }

    public void interpolate(ColorGradient start, ColorGradient end, float fraction) {
        int i = 0;
        int length = start.colors.length;
        int endLength = end.colors.length;
        // Only the start and end lengths are compared. This gradient must have at least that many
        // stops, or the first loop indexes past its arrays.
        if (length != endLength) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + length + " vs " + endLength + ")");
        }
        while (true) {
            int[] startColors = start.colors;
            if (i < startColors.length) {
                this.positions[i] = FloatMath.lerp(start.positions[i], end.positions[i], fraction);
                this.colors[i] = ColorMath.lerpArgb(fraction, start.colors[i], end.colors[i]);
                i++;
            } else {
                // Extra slots beyond the source length repeat the last blended stop. For example,
                // 3 source stops in 5 slots copy slot 2 into slots 3 and 4.
                for (int index = startColors.length; index < this.positions.length; index++) {
                    float[] positions = this.positions;
                    int[] startColors2 = start.colors;
                    positions[index] = positions[startColors2.length - 1];
                    int[] colors = this.colors;
                    colors[index] = colors[startColors2.length - 1];
                }
                return;
            }
        }
    }
}
