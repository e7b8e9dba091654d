package kotlin.text;

import kotlin.KotlinNothingValueException;

import unnamed.RuntimeChecks;
import unnamed.UnsignedByte;
import unnamed.UnsignedInt;
import unnamed.UnsignedLong;
import unnamed.UnsignedShort;

public final class r {

    public static final byte a(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedByte result = b(str);
        if (result == null) {
            m.i(str);
            throw new KotlinNothingValueException();
        }
        return result.unbox();
    }

    public static final UnsignedByte b(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        return c(str, 10);
    }

    public static final UnsignedByte c(String str, int radix) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedInt uint = f(str, radix);
        if (uint == null) {
            return null;
        }
        int value = uint.unbox();
        if (Integer.compareUnsigned(value, UnsignedInt.of(255)) > 0) {
            return null;
        }
        return UnsignedByte.box(UnsignedByte.of((byte) value));
    }

    public static final int d(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedInt result = e(str);
        if (result == null) {
            m.i(str);
            throw new KotlinNothingValueException();
        }
        return result.unbox();
    }

    public static final UnsignedInt e(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        return f(str, 10);
    }

    public static final UnsignedInt f(String str, int radix) {
        RuntimeChecks.checkParameter(str, "<this>");
        a.a(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char charAt = str.charAt(0);
        int result = 0;
        if (RuntimeChecks.compare(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                return null;
            }
            index = 1;
        }
        int base = UnsignedInt.of(radix);
        // Overflow limit for radix 36; the exact limit for the radix is computed when first exceeded
        int limit = 119304647;
        while (index < length) {
            int digit = b.b(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = Integer.divideUnsigned(-1, base);
                if (Integer.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            int product = UnsignedInt.of(result * base);
            result = UnsignedInt.of(UnsignedInt.of(digit) + product);
            if (Integer.compareUnsigned(result, product) < 0) {
                return null;
            }
            index++;
        }
        return UnsignedInt.box(result);
    }

    public static final long g(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedLong result = h(str);
        if (result == null) {
            m.i(str);
            throw new KotlinNothingValueException();
        }
        return result.unbox();
    }

    public static final UnsignedLong h(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        return i(str, 10);
    }

    public static final UnsignedLong i(String str, int radix) {
        RuntimeChecks.checkParameter(str, "<this>");
        a.a(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char charAt = str.charAt(0);
        if (RuntimeChecks.compare(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                return null;
            }
            index = 1;
        }
        long base = UnsignedLong.of(radix);
        long result = 0;
        // Overflow limit for radix 36; the exact limit for the radix is computed when first exceeded
        long limit = 512409557603043100L;
        while (index < length) {
            int digit = b.b(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                limit = Long.divideUnsigned(-1L, base);
                if (Long.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            long product = UnsignedLong.of(result * base);
            result = UnsignedLong.of(UnsignedLong.of(UnsignedInt.of(digit) & 4294967295L) + product);
            if (Long.compareUnsigned(result, product) < 0) {
                return null;
            }
            index++;
        }
        return UnsignedLong.box(result);
    }

    public static final short j(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedShort result = k(str);
        if (result == null) {
            m.i(str);
            throw new KotlinNothingValueException();
        }
        return result.unbox();
    }

    public static final UnsignedShort k(String str) {
        RuntimeChecks.checkParameter(str, "<this>");
        return l(str, 10);
    }

    public static final UnsignedShort l(String str, int radix) {
        RuntimeChecks.checkParameter(str, "<this>");
        UnsignedInt uint = f(str, radix);
        if (uint == null) {
            return null;
        }
        int value = uint.unbox();
        if (Integer.compareUnsigned(value, UnsignedInt.of(65535)) > 0) {
            return null;
        }
        return UnsignedShort.box(UnsignedShort.of((short) value));
    }
}
