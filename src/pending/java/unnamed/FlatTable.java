/*
 * Reads a FlatBuffers table from a ByteBuffer. getRootAs switches the buffer to little-endian and
 * follows the root offset stored at its position, and the field accessors then read through the
 * table's vtable. A field that is absent gives null or 0 instead of throwing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends Table {
    public static FlatTable getRootAs(ByteBuffer byteBuffer) {
        return attach(byteBuffer, new FlatTable());
    }

    public static FlatTable attach(ByteBuffer byteBuffer, FlatTable flatTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The stored int is relative to the current position: if position 8 holds 16, the table
        // starts at 24. Setting the byte order here also changes the caller's buffer.
        return flatTable.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public FlatTable init(int i, ByteBuffer byteBuffer) {
        initWith(i, byteBuffer);
        return this;
    }

    public void initWith(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    /**
     * Field slot 6 is a vector of 4-byte offsets; element i sits i*4 bytes past the vector start
     * and is followed indirectly into the caller's entry, which is reused rather than newly
     * created.
     */
    public FlatEntry getElement(FlatEntry entry, int i) {
        int offset = __offset(6);
        return offset != 0 ? entry.init(__indirect(__vector(offset) + (i * 4)), this.bb) : null;
    }

    public int length() {
        int offset = __offset(6);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    /**
     * Reads the int in field slot 4 relative to the table start, or 0 when that field is absent.
     */
    public int rootOffset() {
        int offset = __offset(4);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }
}
