/*
 * Reads a CompositionLocal value through a Modifier node, but only after node.x0().r1() confirms
 * the node is attached.
 */
package unnamed;

public final class CompositionLocalUtils {
    public static final <T> T consume(pn0 node, on0<T> local) {
        if (!node.x0().r1()) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.".toString());
        }
        return (T) lf1.i(node).H().a(local);
    }
}
