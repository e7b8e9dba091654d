/*
 * Serializes a set of date and time values as a one-byte type code followed by the value's own
 * externalized form, and reads them back the same way. A SerializedForm carries the code and the
 * value; writeExternal writes them through writeTypedValue, and on reading Java serialization
 * builds it with the public no-argument constructor, fills it in readExternal, then readResolve
 * hands back the decoded value instead of the wrapper. writeTypedValue and readTypedValue must map
 * each code to the same class, or a written stream decodes as the wrong type or fails.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

final class SerializedForm implements Externalizable {
    /**
     * Written before the value; it selects which class writes and reads the body.
     */
    private byte type;
    private Object value;

    // The leading type byte selects the class that writes the value.
    static void writeTypedValue(byte b, Object obj, DataOutput dataOutput) throws IOException {
        // The code goes out before the body so a reader can choose the class before consuming
        // anything else; it is written even when the code is unknown and the method then throws.
        dataOutput.writeByte(b);
        // Code 64 is tested ahead of the switch; codes 1 to 8 and 66 to 69 are matched below, so
        // for example 3 writes the value as a LocalDate.
        if (b != 64) {
            switch (b) {
                case 1:
                    ((Duration) obj).writeExternal(dataOutput);
                    return;
                case 2:
                    ((Instant) obj).writeExternal(dataOutput);
                    return;
                case 3:
                    ((LocalDate) obj).writeExternal(dataOutput);
                    return;
                case 4:
                    ((LocalTime) obj).writeExternal(dataOutput);
                    return;
                case 5:
                    ((LocalDateTime) obj).writeExternal(dataOutput);
                    return;
                case 6:
                    ((ZonedDateTime) obj).writeExternal(dataOutput);
                    return;
                case 7:
                    ((ZoneRegion) obj).writeExternal(dataOutput);
                    return;
                case 8:
                    ((ZoneOffset) obj).writeExternal(dataOutput);
                    return;
                default:
                    switch (b) {
                        case 66:
                            ((OffsetTime) obj).writeExternal(dataOutput);
                            return;
                        case 67:
                            ((Year) obj).writeExternal(dataOutput);
                            return;
                        case 68:
                            ((YearMonth) obj).writeExternal(dataOutput);
                            return;
                        case 69:
                            ((OffsetDateTime) obj).writeExternal(dataOutput);
                            return;
                        default:
                            // Any other code, such as 0 or 65, is rejected on write; the cast in
                            // each branch also throws ClassCastException if the value is not of
                            // the class its code names.
                            throw new InvalidClassException("Unknown serialized type");
                    }
            }
        } else {
            ((MonthDay) obj).writeExternal(dataOutput);
        }
    }

    SerializedForm(byte b, Object obj) {
        this.type = b;
        this.value = obj;
    }

    /**
     * Required by Externalizable: deserialization builds the object with this constructor and then
     * calls readExternal, so it must stay public and take no arguments.
     */
    public SerializedForm() {
    }

    /**
     * Reads a code and value pair written by writeTypedValue from a caller's own DataInput stream.
     */
    static Object readValue(DataInput dataInput) throws IOException {
        return readTypedValue(dataInput.readByte(), dataInput);
    }

    private static Object readTypedValue(byte b, DataInput dataInput) throws IOException {
        // Same mapping as writeTypedValue: a stream starting with byte 5 is read as a
        // LocalDateTime, and 64 means MonthDay.
        if (b != 64) {
            switch (b) {
                case 1:
                    return Duration.readExternal(dataInput);
                case 2:
                    return Instant.readExternal(dataInput);
                case 3:
                    return LocalDate.readExternal(dataInput);
                case 4:
                    return LocalTime.readExternal(dataInput);
                case 5:
                    return LocalDateTime.readExternal(dataInput);
                case 6:
                    return ZonedDateTime.readExternal(dataInput);
                case 7:
                    return ZoneRegion.readExternal(dataInput);
                case 8:
                    return ZoneOffset.readExternal(dataInput);
                default:
                    switch (b) {
                        case 66:
                            return OffsetTime.readExternal(dataInput);
                        case 67:
                            return Year.readExternal(dataInput);
                        case 68:
                            return YearMonth.readExternal(dataInput);
                        case 69:
                            return OffsetDateTime.readExternal(dataInput);
                        default:
                            // An unrecognised code means the stream does not follow this format,
                            // so reading stops here instead of misreading the bytes that follow.
                            throw new StreamCorruptedException("Unknown serialized type");
                    }
            }
        }
        return MonthDay.readExternal(dataInput);
    }

    /**
     * Called by Java serialization after readExternal, so the caller receives the decoded value
     * rather than this wrapper.
     */
    private Object readResolve() {
        return this.value;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        byte readByte = objectInput.readByte();
        this.type = readByte;
        // The code is kept alongside the value so the same instance can be written out again
        // unchanged.
        this.value = readTypedValue(readByte, objectInput);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        writeTypedValue(this.type, this.value, objectOutput);
    }
}
