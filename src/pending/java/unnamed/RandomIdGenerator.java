/*
 * Produces a random 12-character identifier from a UUID and sends it to the reducer as an
 * IdGeneratedEvent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class RandomIdGenerator extends EffectHandler {
    /**
     * Cast to EventSink when sending, so the object passed in must implement EventSink or dispatch
     * throws ClassCastException.
     */
    public final EventSource reducer;

    public RandomIdGenerator(EventSource reducer2) {
        Intrinsics.checkNotNullParameter(reducer2, "reducer");
        this.reducer = reducer2;
    }

    public final Object dispatchRandomId(CoroutineContext2 context, ContinuationHandle continuation) {
        String s = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(s, "randomUUID().toString()");

        // Drop the dashes, then keep the first 12 characters in upper case.
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < s.length(); index++) {
            char c = s.charAt(index);
            if (c != '-') {
                builder.append(c);
            }
        }
        String filtered = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filtered, "filterNotTo(StringBuilder(), predicate).toString()");

        // Without dashes the UUID string has 32 hex digits, so 12 always fit; for example
        // "1b4e28ba-2fa1-11d2-..." becomes "1B4E28BA2FA1". Locale.ROOT keeps the upper casing
        // independent of the device locale.
        String id = StringsKt.take(filtered, 12).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(id, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        ((EventSink) this.reducer).send(new IdGeneratedEvent(id));
        return Unit.INSTANCE;
    }
}
