/*
 * Declares operations such as transform, offset, size and distance over long values. A static
 * helper fills in the default clip argument and then dispatches localBoundingBoxOf to the
 * receiver.
 */
package unnamed;

public interface BoundingBoxOps {

    // Fills in the default clip flag (true) when bit 2 of the mask is set.
    public static Rect2 localBoundingBoxOf$default(BoundingBoxOps boundingBoxOps, BoundingBoxOps boundingBoxOps2, boolean z, int i, Object obj) {
        // A non-null trailing marker signals a super call, which this helper cannot serve, so it
        // throws instead.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        if ((i & 2) != 0) {
            z = true;
        }
        // Any other bits in the mask leave the passed flag unchanged.
        return boundingBoxOps.localBoundingBoxOf(boundingBoxOps2, z);
    }

    BoundingBoxOps getInverse();

    long distanceTo(BoundingBoxOps boundingBoxOps, long j);

    boolean isEmpty();

    long offset(long j);

    long size();

    long transform(long j);

    Rect2 localBoundingBoxOf(BoundingBoxOps boundingBoxOps, boolean z);
}
