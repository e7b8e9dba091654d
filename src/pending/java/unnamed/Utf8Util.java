/*
 * Converts a code point position in UTF-8 bytes into the matching UTF-16 char position, and parses
 * single hex digits. computeCharIndex walks the bytes once, decoding sequences of one to four
 * bytes. It counts one char per code point below 65536 and two above, and stops when the running
 * code point count reaches the requested index. A malformed, overlong or surrogate sequence, a
 * control character other than LF and CR, or U+FFFD ends the walk with -1, unless the target index
 * is reached first.
 */
package unnamed;

import kotlin.Unit;

import okio.Buffer;
import okio.ByteString;

public final class Utf8Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final int charIndex(byte[] bytes, int codePointIndex) {
        return computeCharIndex(bytes, codePointIndex);
    }

    public static final int hexDigitValue(char c) {
        return parseHexDigit(c);
    }

    // Returns the UTF-16 char index of the given code point index, or -1 on malformed UTF-8 or control characters.
    private static final int computeCharIndex(byte[] bytes, int codePointIndex) {
        // Worked example: bytes 61 C3 A9 ("aé"). Index 1 returns 1 as the two-byte sequence
        // starts, and any index of 2 or more runs off the end and returns the total, 2.
        int length = bytes.length;
        int byteIndex = 0;
        int charCount = 0;
        int codePointCount = 0;
        while (byteIndex < length) {
            byte first = bytes[byteIndex];
            if (first >= 0) {
                int nextCount = codePointCount + 1;
                // The index test comes before the control-character test, so a control character
                // at the target still returns its position; only control characters before the
                // target give -1.
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (first != 10 && first != 13 && (first >= 0 && first < 32 || 127 <= first && first < 160) || first == 65533) {
                    return -1;
                }
                charCount += first < 65536 ? 1 : 2;
                byteIndex++;
                // Consume the rest of an ASCII run in one go.
                while (true) {
                    // codePointCount catches up to nextCount at the top of each pass, including
                    // the pass that breaks on end of input or on a non-ASCII byte, so the outer
                    // loop resumes with the count already advanced.
                    codePointCount = nextCount;
                    if (byteIndex >= length) {
                        break;
                    }
                    byte next = bytes[byteIndex];
                    if (next < 0) {
                        break;
                    }
                    byteIndex++;
                    nextCount = codePointCount + 1;
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    if (next != 10 && next != 13 && (next >= 0 && next < 32 || 127 <= next && next < 160) || next == 65533) {
                        return -1;
                    }
                    charCount += next < 65536 ? 1 : 2;
                }
                continue;
            }
            int nextCount;
            // Arithmetic shift of a signed lead byte: -2 after >> 5 marks a two-byte lead
            // (110xxxxx), after >> 4 a three-byte lead (1110xxxx), and after >> 3 a four-byte lead
            // (11110xxx). Any other negative byte, such as a stray continuation byte, is
            // malformed.
            if (first >> 5 == -2) {
                int lastIndex = byteIndex + 1;
                if (length <= lastIndex) {
                    // Truncated, badly continued or overlong input still returns the position when
                    // it sits exactly at the requested index; otherwise the result is -1.
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte second = bytes[lastIndex];
                // Every continuation byte must have the form 10xxxxxx.
                if ((second & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // Combines the payload bits of both bytes; for example, C3 A9 gives 233. Results
                // below 128 are overlong encodings and are rejected.
                int codePoint = second ^ 0xf80 ^ first << 6;
                if (codePoint < 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                nextCount = codePointCount + 1;
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                byteIndex += 2;
            } else if (first >> 4 == -2) {
                int lastIndex = byteIndex + 2;
                if (length <= lastIndex) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte second = bytes[byteIndex + 1];
                if ((second & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte third = bytes[lastIndex];
                if ((third & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // Three-byte value: below 2048 is overlong, and 55296 to 57343 is the UTF-16
                // surrogate range; both are rejected.
                int codePoint = second << 6 ^ (0xfffe1f80 ^ third) ^ first << 12;
                if (codePoint < 2048) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                if (55296 <= codePoint && codePoint < 57344) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                nextCount = codePointCount + 1;
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                byteIndex += 3;
            } else {
                if (first >> 3 != -2) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                int lastIndex = byteIndex + 3;
                if (length <= lastIndex) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte second = bytes[byteIndex + 1];
                if ((second & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte third = bytes[byteIndex + 2];
                if ((third & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte fourth = bytes[lastIndex];
                if ((fourth & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // A four-byte value must lie between 65536 and 1114111, the Unicode maximum, and
                // outside the surrogates, so it always adds two chars.
                int codePoint = fourth ^ 0x381f80 ^ third << 6 ^ second << 12 ^ first << 18;
                if (codePoint > 1114111) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                if (55296 <= codePoint && codePoint < 57344) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                if (codePoint < 65536) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                nextCount = codePointCount + 1;
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                byteIndex += 4;
            }
            codePointCount = nextCount;
        }
        // Reached only when the requested index is at or past the end; returns the total char
        // count.
        return charCount;
    }

    public static final void writeTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
        buffer.q0(byteString.v(), offset, byteCount);
    }

    private static final int parseHexDigit(char c) {
        int value;
        // ':' and 'g' are the chars right after '9' and 'f'. Examples: '7' gives 7, 'c' gives 12
        // and 'F' gives 15; anything else throws IllegalArgumentException.
        if ('0' <= c && c < ':') {
            value = c - 48;
        } else if ('a' <= c && c < 'g') {
            value = c - 87;
        } else {
            if ('A' > c || c >= 'G') {
                throw new IllegalArgumentException("Unexpected hex digit: " + c);
            }
            value = c - 55;
        }
        return value;
    }

    /**
     * Returns the same array on every call, so a write by one caller is seen by all callers.
     */
    public static final char[] hexDigits() {
        return HEX_DIGITS;
    }
}
