/*
 * Value holder for a width, height and vertical alignment. Width and height are long values that
 * TextUnits describes, hashes and compares, and the alignment is an int that VerticalAligns
 * handles the same way. toString, hashCode and equals all go through these helpers.
 */
package unnamed;

public final class Placeholder {
    private long width;


    private long height;


    private int verticalAlign;


    public final long getHeight() {
        return this.height;
    }

    public final int getVerticalAlign() {
        return this.verticalAlign;
    }

    public final long getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return "Placeholder(width=" + TextUnits.describe(this.width) + ", height=" + TextUnits.describe(this.height) + ", placeholderVerticalAlign=" + VerticalAligns.describe(this.verticalAlign) + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the usual multiply-by-31 step, so objects equal by equals
        // get equal hashes as long as the helpers agree.
        int result = TextUnits.hash(this.width);
        result = result * 31 + TextUnits.hash(this.height);
        result = result * 31 + VerticalAligns.hash(this.verticalAlign);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Placeholder)) {
                return false;
            } else {
                Placeholder placeholder = (Placeholder) other;
                if (!TextUnits.areEqual(this.width, placeholder.width)) {
                    return false;
                } else if (!TextUnits.areEqual(this.height, placeholder.height)) {
                    return false;
                } else {
                    return VerticalAligns.areEqual(this.verticalAlign, placeholder.verticalAlign);
                }
            }
        } else {
            return true;
        }
    }
}
