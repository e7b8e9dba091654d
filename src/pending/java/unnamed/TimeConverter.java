/*
 * Converts amounts between TimeScale values by delegating to the convert method of the units that
 * toTimeUnit returns, for double and long inputs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
class TimeConverter {

    public static final double convertDouble(double value, TimeScale sourceUnit, TimeScale targetUnit) {
        Intrinsics.f(sourceUnit, "sourceUnit");
        Intrinsics.f(targetUnit, "targetUnit");
        // Counts target units in one source unit. Seconds to milliseconds gives 1000, so 2.5
        // becomes 2500.0. If the count is not positive, the value is divided by the source units
        // per target unit instead: 2500 milliseconds to seconds divides by 1000, giving 2.5.
        long nanosPerTargetUnit = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit());
        if (nanosPerTargetUnit > 0) {
            return value * nanosPerTargetUnit;
        }
        return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit());
    }

    public static final long convertLong(long value, TimeScale sourceUnit, TimeScale targetUnit) {
        Intrinsics.f(sourceUnit, "sourceUnit");
        Intrinsics.f(targetUnit, "targetUnit");
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
    }

    public static final long convertLongUnits(long value, TimeScale sourceUnit, TimeScale targetUnit) {
        Intrinsics.f(sourceUnit, "sourceUnit");
        Intrinsics.f(targetUnit, "targetUnit");
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
    }
}
