/*
 * Only null-checks both arguments, then returns the same work spec instance unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class WorkSpecValidatorKt {
    public static final WorkSpec validate(List<? extends Scheduler3> schedulers, WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec;
    }
}
