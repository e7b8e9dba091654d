/*
 * Reads a pair of 32-bit integers from a data source at an indexed slot, using the configured byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPair extends BasePair {
    public OffsetPair(DataSource dataSource, ByteOrderConfig byteOrderConfig, long offset,
                      int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(byteOrderConfig.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each slot is 8 bytes holding two ints; for example, index 3 at offset 100 reads from 124
        // and 128.
        long dataOffset = offset + 8 * index;

        this.first = dataSource.readInt(buf, dataOffset);
        this.second = dataSource.readInt(buf, dataOffset + 4);
    }
}
