/*
 * Builds a ClusterMarker from two values, in the order given.
 */
package unnamed;

public final class PairKt {
    public static final <A, B> ClusterMarker<A, B> pairOf(A first, B second) {
        return new ClusterMarker<>(first, second);
    }
}
