/*
 * Turns the nullable subtype lookups of a polymorphic serializer into required ones: a class name
 * to a deserializer when decoding, and a value to a serializer when encoding. Each function
 * returns the entry it finds, or reports the miss against the serializer's base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNothingValueException;

public final class SerializerUtilsKt {

public static final <T> Deserializer<? extends T> findDecoderOrThrow(PolymorphicSerializerBase<T> serializer, StructuredDecoder structuredDecoder, String className) {
    Intrinsics.checkNotNullParameter(serializer, "<this>");
    Intrinsics.checkNotNullParameter(structuredDecoder, "decoder");
    Deserializer<? extends T> deserializer = serializer.findDeserializerOrNull(structuredDecoder, className);
    if (deserializer != null) {
        return deserializer;
    }
    // If this reporting call ever returns, the throw on the next line still runs, so the method
    // never returns without a deserializer.
    PolymorphicErrors.throwUnknownSubtypeName(className, serializer.getBaseClass());
    throw new KotlinNothingValueException();
}

public static final <T> Serializer<T> findEncoderOrThrow(PolymorphicSerializerBase<T> serializer, ValueEncoder valueEncoder, T value) {
    Intrinsics.checkNotNullParameter(serializer, "<this>");
    Intrinsics.checkNotNullParameter(valueEncoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    Serializer<T> valueSerializer = serializer.findSerializerOrNull(valueEncoder, value);
    if (valueSerializer != null) {
        return valueSerializer;
    }
    // The error names the value's runtime class as a Kotlin class, next to the base class; the
    // throw after it keeps the method from ever returning without a serializer.
    PolymorphicErrors.throwSubtypeNotRegistered(ClassReflection.kotlinClassOf(value.getClass()), serializer.getBaseClass());
    throw new KotlinNothingValueException();
}

}
