/*
 * Turns a primitive type into its string set through NameSets.of, throwing first if the argument
 * is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class SetUtilsKt {
    public static final Set<String> toStringSet(PrimitiveType primitiveType) {
        Intrinsics.checkNotNullParameter(primitiveType, "<this>");
        return NameSets.of(primitiveType);
    }
}
