/*
 * Serializes a Kotlin Char as a primitive through one shared instance. The descriptor is named
 * kotlin.Char with char kind, and reads and writes go straight to decodeChar and encodeChar.
 */
package unnamed;

public final class CharSerializer implements ElementSerializer {
    private static final PrimitiveType descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CharKind.INSTANCE);
    public static final CharSerializer INSTANCE = new CharSerializer();

    private CharSerializer() {
    }

    @Override
    public Character deserialize(ValueDecoder decoder) {
        qx2.f(decoder, (String)"decoder");
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public PrimitiveType getDescriptor() {
        return descriptor;
    }

    public void serializeChar(ValueEncoder encoder, char c) {
        qx2.f(encoder, (String)"encoder");
        encoder.encodeChar(c);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object object) {
        // The generic entry casts and unboxes, so a non-Character value throws ClassCastException
        // and null throws NullPointerException.
        this.serializeChar(encoder, ((Character)object).charValue());
    }
}
