/*
 * Zero-argument function that supplies NullJsonElement's lazy serializer with
 * NullElementSerializer.INSTANCE; the cast through the raw ElementSerializer type lets it be
 * returned as ElementSerializer<Object>.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SerializerProvider extends Lambda<ElementSerializer<Object>> 
        implements Function0<ElementSerializer<Object>> {
    
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    SerializerProvider() {
        super(0);
    }

    @Override
    public final ElementSerializer<Object> invoke() {
        return (ElementSerializer<Object>) (ElementSerializer) NullElementSerializer.INSTANCE;
    }
}
