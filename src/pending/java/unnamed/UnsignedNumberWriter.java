/*
 * Writes byte, short, int and long values as unsigned decimal text. Each method converts the
 * signed Java value to its unsigned counterpart, formats it, and hands the text to the
 * NumberWriter base.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UnsignedNumberWriter extends NumberWriter {
    private final boolean quoted;

    public UnsignedNumberWriter(ValueWriter writer, boolean quoted) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.quoted = quoted;
    }

    @Override
    public void writeByte(byte value) {
        boolean quoted = this.quoted;
        String unsignedString = UnsignedByte.format(UnsignedByte.of(value));
        // The quoted flag, fixed at construction, sends every number through writeQuoted when true
        // and through writeRaw when false.
        if (quoted) {
            writeQuoted(unsignedString);
        } else {
            writeRaw(unsignedString);
        }
    }

    @Override
    public void writeShort(short value) {
        boolean quoted = this.quoted;
        String unsignedString = UnsignedShort.format(UnsignedShort.of(value));
        if (quoted) {
            writeQuoted(unsignedString);
        } else {
            writeRaw(unsignedString);
        }
    }

    @Override
    public void writeInt(int value) {
        boolean quoted = this.quoted;
        // Integer.toUnsignedString reads the int's bits as unsigned, so an int with all bits set
        // prints as 4294967295 instead of -1.
        String unsignedString = Integer.toUnsignedString(UnsignedInt.of(value));
        if (quoted) {
            writeQuoted(unsignedString);
        } else {
            writeRaw(unsignedString);
        }
    }

    @Override
    public void writeLong(long value) {
        boolean quoted = this.quoted;
        // Likewise, a long with all bits set prints as 18446744073709551615.
        String unsignedString = Long.toUnsignedString(UnsignedLong.of(value));
        if (quoted) {
            writeQuoted(unsignedString);
        } else {
            writeRaw(unsignedString);
        }
    }
}
