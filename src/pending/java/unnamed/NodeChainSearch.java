/*
 * Starts at the node after a Marker's own node and follows i1() links. It returns the first node
 * whose m1() bits contain the target mask, or null if a node with the stop mask comes first.
 */
package unnamed;

public final class NodeChainSearch {
    public static final androidx.compose.ui.e.c findNode(Marker Marker) {
        return findFirstMatchingNode(Marker);
    }

    private static final androidx.compose.ui.e.c findFirstMatchingNode(Marker Marker) {
        int targetKind = NodeKindMasks.mask(4);
        int stopKind = NodeKindMasks.mask(2);
        androidx.compose.ui.e.c node = Marker.getNode().i1();
        if (node == null) {
            return null;
        }
        // If the first node's h1() bits lack the target mask, the walk is skipped and null is
        // returned.
        if ((node.h1() & targetKind) == 0) {
            return null;
        }
        // Walks down the child chain; a node of the stop kind ends the search
        while (node != null) {
            // The stop check runs before the target check, so a node that carries both masks
            // yields null rather than itself.
            if ((node.m1() & stopKind) != 0) {
                return null;
            }
            if ((node.m1() & targetKind) != 0) {
                return node;
            }
            node = node.i1();
        }
        return null;
    }
}
