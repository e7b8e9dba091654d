/*
 * Holds the descriptors of the four unsigned-type serializers and tells whether a descriptor is
 * one of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class InlineClassesKt {
    private static final Set<PrimitiveType> INLINE_CLASSES = Sets.setOf(new PrimitiveType[]{BuiltinSerializers.uintSerializer(UInt.Companion).getDescriptor(), BuiltinSerializers.ulongSerializer(ULong.Companion).getDescriptor(), BuiltinSerializers.ubyteSerializer(UnsignedByte.Companion).getDescriptor(), BuiltinSerializers.ushortSerializer(UShort.Companion).getDescriptor()});

    public static final boolean isInlineClassSupported(PrimitiveType primitiveType) {
        Intrinsics.checkNotNullParameter(primitiveType, "<this>");
        // Both checks must pass: the descriptor must report itself inline and also equal one of
        // the four unsigned descriptors.
        return primitiveType.isInline() && INLINE_CLASSES.contains(primitiveType);
    }
}
