package unnamed;

public final class FloatPacking {
    // Packs the raw bits of both floats into one long, the first value in the high half
    public static final long pack(float x, float y) {
        // Masking y to 32 bits stops its sign extension from overwriting x in the high half.
        return read.create(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L));
    }

    // Bit 2 of the mask marks the second value as omitted; it then defaults to the first
    public static long pack$default(float f, float f2, int i, Object obj) {
        if ((i & 2) != 0) {
            f2 = f;
        }
        return pack(f, f2);
    }
}
