/*
 * Builds the byte prefix for a given prefix type. LEGACY and CRUNCHY get marker byte 0 and TINK
 * gets marker byte 1, each followed by the int from d0() as four big-endian bytes. RAW gets an
 * empty array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class OutputPrefixes {
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Example: TINK with d0() of 5 gives the bytes 1, 0, 0, 0, 5. RAW returns the same shared
     * EMPTY_BYTES array on every call, and an unmatched type throws GeneralSecurityException.
     */
    public static byte[] outputPrefixBytes(m63.c outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix.e0()) {
            case LEGACY:
                // fall through
            case CRUNCHY:
                return ByteBuffer.allocate(5)
                        .put((byte) 0)
                        .putInt(outputPrefix.d0())
                        .array();
            case TINK:
                return ByteBuffer.allocate(5)
                        .put((byte) 1)
                        .putInt(outputPrefix.d0())
                        .array();
            case RAW:
                return EMPTY_BYTES;
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
    }
}
