/*
 * A single static helper that calls C0() on the object lf1.i returns for the given kr4 node.
 */
package unnamed;

public final class ShapeContentClearer {

    public static final void clearContent(kr4 node) {
        lf1.i(node).C0();
    }
}
