/*
 * Float rectangle stored as four edges that can be changed in place, either one at a time, all at
 * once through set, or by clipping with intersect. No setter orders or checks its edges, so left
 * may exceed right, and isEmpty reports that case.
 */
package unnamed;

/**
 * Defines a rectangle using its edges (left, top, right, bottom).
 */
public final class MutableRect {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public MutableRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return bottom;
    }

    public final float getLeft() {
        return left;
    }

    public final float getRight() {
        return right;
    }

    public final float getTop() {
        return top;
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom. Rectangles that do not
     * overlap end up empty: (0,0,10,10) clipped by (20,0,30,10) gives left 20 and right 10.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }
    
    /**
     * Returns true if the rectangle has any dimension equal to or less than zero.
     */
    public final boolean isEmpty() {
        // Zero width or height also counts as empty, for example left 5 with right 5.
        return left >= right || top >= bottom;
    }

    public final void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MutableRect(");
        sb.append(FloatFormatter.format(this.left, 1));
        sb.append(", ");
        sb.append(FloatFormatter.format(this.top, 1));
        sb.append(", ");
        sb.append(FloatFormatter.format(this.right, 1));
        sb.append(", ");
        sb.append(FloatFormatter.format(this.bottom, 1));
        sb.append(')');
        return sb.toString();
    }
}
