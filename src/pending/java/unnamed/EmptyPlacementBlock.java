/*
 * Shared Function1 instance that ConstraintLayoutPolicy uses as its placement block. The untyped
 * invoke casts its argument to PlacementScope, calls the typed no-op and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement block that places nothing.
 */
final class EmptyPlacementBlock extends Lambda implements Function1 {
    public static final EmptyPlacementBlock INSTANCE = new EmptyPlacementBlock();

    EmptyPlacementBlock() {
        super(1);
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((Placeable.PlacementScope) o);
        return Unit.a;
    }
}
