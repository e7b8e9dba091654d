/*
 * Protobuf message that holds an int version (field 1) and a key value (field 3), built on Tink's
 * shaded protobuf runtime. The setters are private and only reachable through Builder, which calls
 * q() before each write into its message. The runtime handles creation, parsing and defaults
 * through the y dispatch method. DEFAULT_INSTANCE, handed to the runtime in the static block, is
 * the starting point for both builders and parsing.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.v<VersionedKeyValue, VersionedKeyValue.Builder> implements ProtoMessageOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    private static volatile MessageParser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private com.google.crypto.tink.shaded.protobuf.g keyValue_ = com.google.crypto.tink.shaded.protobuf.g.b;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.v.a<VersionedKeyValue, VersionedKeyValue.Builder> implements ProtoMessageOrBuilder {
        private Builder() {
            super(VersionedKeyValue.DEFAULT_INSTANCE);
        }

        public VersionedKeyValue.Builder setVersion(int version) {
            // Each builder setter calls q() first, then writes to the message held in b and
            // returns this for chaining.
            q();
            ((VersionedKeyValue) this.b).setVersion(version);
            return this;
        }

        public VersionedKeyValue.Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.g keyValue) {
            q();
            ((VersionedKeyValue) this.b).setKeyValue(keyValue);
            return this;
        }
    }

    static {
        // Passes the class and DEFAULT_INSTANCE to the runtime once, when the class loads.
        com.google.crypto.tink.shaded.protobuf.v.U(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    private VersionedKeyValue() {
    }

    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.v();
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.g data, n extensionRegistry) throws InvalidProtocolBufferException {
        // Parsing starts from DEFAULT_INSTANCE and fails with InvalidProtocolBufferException on
        // malformed data.
        return com.google.crypto.tink.shaded.protobuf.v.N(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeyValue(com.google.crypto.tink.shaded.protobuf.g keyValue) {
        // getClass() throws NullPointerException on null, so a null key value is rejected before
        // the field changes.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    public com.google.crypto.tink.shaded.protobuf.g getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object y(com.google.crypto.tink.shaded.protobuf.v.f methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValue.Builder();
            case BUILD_MESSAGE_INFO: {
                // Lists the backing field names in declaration order for the runtime's message
                // info.
                Object[] objects = {"version_", "keyValue_"};
                return com.google.crypto.tink.shaded.protobuf.v.L(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Uses double-checked locking. The volatile PARSER is read once without the lock
                // and checked again inside it, so only one parser is created even when first calls
                // run concurrently.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.v.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; the SET request is a no-op that
                // returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
