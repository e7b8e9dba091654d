/*
 * Pools reusable byte segments in a power-of-two number of buckets, picked by thread id. recycle
 * pushes an unlinked, unshared segment onto its bucket's stack, and take pops one or allocates a
 * new segment. Each operation claims a bucket by swapping in EMPTY_SEGMENT, and a thread that
 * finds the marker skips the pool instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    private static final java.util.concurrent.atomic.AtomicReference<ByteSegment>[] hashBuckets;
    // Marks a bucket as taken while a thread works on it.
    private static final ByteSegment EMPTY_SEGMENT = new ByteSegment(new byte[0], 0, 0, false, false);
    private static final int MAX_POOL_SIZE = 65536;
    public static final SegmentPool INSTANCE = new SegmentPool();
    /**
     * This is the highest power of two not above twice the processor count minus one. For example,
     * 4 processors give 7 and then 4, so the mask in bucketFor is 3.
     */
    private static final int ARRAY_SIZE = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

    static {
        // This block runs after ARRAY_SIZE is set, because static initializers run in textual
        // order.
        AtomicReference[] array = new AtomicReference[ARRAY_SIZE];
        for (int i = 0; i < ARRAY_SIZE; i++) {
            array[i] = new AtomicReference();
        }
        hashBuckets = array;
    }

    private SegmentPool() {
    }

    // Picks the bucket from the current thread's id.
    private final java.util.concurrent.atomic.AtomicReference<ByteSegment> bucketFor() {
        Thread currentThread = Thread.currentThread();
        // For example, thread id 13 with 4 buckets uses bucket 13 & 3 = 1.
        return hashBuckets[(int) (currentThread.getId() & (ARRAY_SIZE - 1))];
    }

    public static final void recycle(ByteSegment segment) {
        qx2.f(segment, "segment");
        // Only a segment with neither neighbour may be pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        boolean shared = segment.shared;
        if (shared) {
            return;
        }
        ByteSegment first = INSTANCE.bucketFor().getAndSet(EMPTY_SEGMENT);
        // Another thread holds this bucket, so the segment is dropped rather than waited on.
        if (first == EMPTY_SEGMENT) {
            return;
        }
        // The head segment's limit holds the byte count of the whole bucket.
        int i = first != null ? first.limit : 0;
        if (i >= MAX_POOL_SIZE) {
            INSTANCE.bucketFor().set(first);
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // Each pooled segment adds 8192, so a bucket holds at most 8 segments: the eighth push
        // reaches 65536 and the ninth is refused.
        segment.limit = i + 8192;
        INSTANCE.bucketFor().set(segment);
    }

    public static final ByteSegment take() {
        ByteSegment first = INSTANCE.bucketFor().getAndSet(EMPTY_SEGMENT);
        // Another thread holds the bucket, so this allocates and leaves the marker for that thread
        // to replace.
        if (first == EMPTY_SEGMENT) {
            return new ByteSegment();
        }
        if (first == null) {
            INSTANCE.bucketFor().set(null);
            return new ByteSegment();
        }
        // Setting the bucket to the successor both removes the head and releases the claim.
        INSTANCE.bucketFor().set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
