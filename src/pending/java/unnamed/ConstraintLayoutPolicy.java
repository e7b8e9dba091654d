/*
 * Measure policy for the image node. It ignores the measurables, reports a size built from two
 * values read from the constraints, and places nothing, using EmptyPlacementBlock.
 */
package unnamed;

import java.util.List;

final class ConstraintLayoutPolicy implements MeasurePolicy {
    public static final ConstraintLayoutPolicy INSTANCE = new ConstraintLayoutPolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long constraints) {
        return MeasureScope.V(measureScope, Constraints.p(constraints), Constraints.o(constraints), null,
                EmptyPlacementBlock.INSTANCE, 4, null);
    }
}
