/*
 * Kotlin function object, shared through one singleton instance, that returns true for any string
 * with at least one character; the socket client uses it to drop its empty reset messages.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class NonEmptyStringPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    NonEmptyStringPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.length() > 0);
    }
}
