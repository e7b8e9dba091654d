/*
 * Packs a float's raw bits into the upper 32 bits and a flag into the lowest bit, then passes the
 * long through LongMixer.mix.
 */
package unnamed;

public final class PackedFloatUtils {
    private  static final long packFloatBoolean(float value, boolean flag) {
        return LongMixer.mix(((long) Float.floatToIntBits(value) << 32) | ((long) (flag ? 1 : 0) & 0xFFFFFFFFL));
    }
    public static final long pack(float value, boolean flag) {
        return packFloatBoolean(value, flag);
    }


}
