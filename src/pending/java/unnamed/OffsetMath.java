/*
 * Arithmetic on packed long offsets: builds one from two ints and shifts an offset by a size's x
 * and y components.
 */
package unnamed;

public final class OffsetMath {
    public static final long ofInts(int x, int y) {
        // The mask keeps a negative y from sign-extending over the high bits that hold x.
        return PackedIntPair.unpack((long)x << 32 | (long)y & 4294967295L);
    }

    public static final long minusSize(long $this$minusSize, long size) {
        return OffsetFactory.create(Offset.getX($this$minusSize) - PackedIntPair.extractX(size), Offset.getY($this$minusSize) - PackedIntPair.extractY(size));
    }

    public static final long plusSize(long $this$plusSize, long size) {
        return OffsetFactory.create(Offset.getX($this$plusSize) + PackedIntPair.extractX(size), Offset.getY($this$plusSize) + PackedIntPair.extractY(size));
    }
}
