/*
 * Static pass-through methods that forward to Defaults and Params and return their results
 * unchanged. The two mask methods call Params' $default variants, which follow Kotlin's convention
 * of an int mask marking which arguments take their defaults.
 */
package unnamed;

public final class DefaultsKt {
    public static final int access$getDefaultInt() {
        return Defaults.getDefaultInt();
    }

    public static final int access$getIntValue(String str, int i, int i2, int i3) {
        return Params.getIntValue(str, i, i2, i3);
    }

    public static final long access$getLongValue(String str, long j, long j2, long j3) {
        return Params.getLongValue(str, j, j2, j3);
    }

    public static final String access$getStringValue(String str) {
        return Defaults.getStringValue(str);
    }

    public static final String access$getStringOrDefault(String str, String str2) {
        return Params.getStringOrDefault(str, str2);
    }

    public static final boolean access$getBooleanValue(String str, boolean z) {
        return Params.getBooleanValue(str, z);
    }

    /**
     * Passes all six arguments, in order, to Params.getIntValue$default.
     */
    public static int intWithMask(String str, int defaultInt, int parts, int i, int bytes, Object obj) {
        return Params.getIntValue$default(str, defaultInt, parts, i, bytes, obj);
    }

    /**
     * Passes all six arguments, in order, to Params.getLongValue$default.
     */
    public static long longWithMask(String str, long j, long j2, long j3, int i, Object obj) {
        return Params.getLongValue$default(str, j, j2, j3, i, obj);
    }
}
