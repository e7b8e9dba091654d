/*
 * Singleton JSON null element whose b() returns the literal "null"; its serializer is created
 * lazily in PUBLICATION mode through SerializerProvider.
 */
package unnamed;

import kotlin.Lazy;

@Serializable(with = NullElementSerializer.class)
public final class NullJsonElement extends JsonNullBase {
    public static final NullJsonElement INSTANCE = new NullJsonElement();
    private static final String NULL_LITERAL = "null";
    private static final Lazy<ElementSerializer<Object>> serializerLazy = LazyUtils.lazy(LazyMode.PUBLICATION, SerializerProvider.INSTANCE);

    private NullJsonElement() {
        super(null);
    }

    @Override
    public String b() {
        return NULL_LITERAL;
    }
}
