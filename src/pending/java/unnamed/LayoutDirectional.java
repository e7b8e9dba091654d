/*
 * Density scope that also reports a layout direction; isLookaheadPass returns false unless an
 * implementation overrides it.
 */
package unnamed;

public interface LayoutDirectional extends DensityScope {
    /** Returns the layout direction. */
    LayoutDirection getLayoutDirection();

    default boolean isLookaheadPass() {
        return false;
    }
}
