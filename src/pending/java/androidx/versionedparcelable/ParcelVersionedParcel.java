package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import unnamed.ArrayMap;

/**
 * VersionedParcel over an android Parcel. Each field is a header holding its size and then its id,
 * followed by the data, and the size counts from the header start. For example, writeField(3) at
 * 100 followed by one int puts the id at 104 and the data at 108; the next field then patches 12
 * into offset 100.
 */
class ParcelVersionedParcel extends VersionedParcel {

    private final int end;
    private final Parcel parcel;
    private final String prefix;

    private int cursor;
    /**
     * Id of the last header read during readField; -1 before any header is read.
     */
    private int headerFieldId = -1;
    /**
     * Field whose size slot still holds the placeholder 0; -1 means no field is open.
     */
    private int pendingFieldId = -1;
    private final int start;
    private final SparseIntArray positions;


    ParcelVersionedParcel(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "", new ArrayMap<>(),
                new ArrayMap<>(),
                new ArrayMap<>()
        );
    }

    private ParcelVersionedParcel(
            Parcel parcel, int start, int end, String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> cache
    ) {
        super(readCache, writeCache, cache);
        positions = new SparseIntArray();
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        cursor = start;
        this.prefix = prefix;
    }

    /**
     * The sub-parcel shares the Parcel and the caches and starts at the current data position. Its
     * end is this parcel's end while nothing has been read (cursor == start), otherwise the
     * cursor. The prefix grows by two spaces per nesting level.
     */
    @Override
    protected VersionedParcel createSubParcel() {
        ParcelVersionedParcel parcel = this;
        return new ParcelVersionedParcel(
                parcel.parcel,
                parcel.parcel.dataPosition(),
                parcel.cursor == parcel.start ? parcel.end : parcel.cursor,
                parcel.prefix + "  ",
                parcel.readCache, parcel.writeCache, parcel.parcelableClassCache);
    }

    // Writes the size of the field opened last into its header slot.
    @Override
    public void closeField() {
        int fieldId = pendingFieldId;
        if (fieldId >= 0) {
            int index = positions.get(fieldId);
            int position = parcel.dataPosition();
            // Rewinds to the size slot and then restores the position, so later writes continue
            // after the field data.
            parcel.setDataPosition(index);
            parcel.writeInt(position - index);
            parcel.setDataPosition(position);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int n = parcel.readInt();
        // A length of -1 marks null, matching writeByteArray.
        if (n < 0) {
            return null;
        }
        byte[] bytes = new byte[n];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips field headers until the requested id is reached or passed.
    @Override
    public boolean readField(int fieldId) {
        // cursor jumps by each header's size to the next header. Ids are compared as decimal
        // strings, so 10 sorts before 9, and a header id sorting after the requested one ends the
        // search with false.
        while (cursor < end) {
            if (headerFieldId == fieldId) return true;
            if (String.valueOf(headerFieldId).compareTo(String.valueOf(fieldId)) > 0)
                return false;
            parcel.setDataPosition(cursor);
            int size = parcel.readInt();
            headerFieldId = parcel.readInt();
            cursor += size;
        }
        return headerFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Parcelable classes are resolved with this class's class loader.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeCharSequence(CharSequence cs) {
        TextUtils.writeToParcel(cs, parcel, 0);
    }

    @Override
    public void writeField(int fieldId) {
        // The previous field is closed first, so at most one field is open at a time. The 0
        // written below is the size placeholder that closeField patches.
        closeField();
        pendingFieldId = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }
}
