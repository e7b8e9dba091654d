/*
 * Shared do-nothing success callback for the trackPromoLink chain, whose nav_map command is posted
 * from doFinally rather than from this result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyUnitHandler2 extends Lambda implements Function1 {
    public static final EmptyUnitHandler2 INSTANCE = new EmptyUnitHandler2();

    EmptyUnitHandler2() { super(1); }

    @Override
    public Object invoke(Object unit) {
        consume((Unit) unit);
        return Unit.INSTANCE;
    }

    public final void consume(Unit unit) {
        // no-op
    }
}
