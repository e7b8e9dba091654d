/*
 * Failure value that carries the map of device parameters that did not pass a check. Equality,
 * hash code and toString all depend only on that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DeviceFailedCheck extends Failure {
    public final LinkedHashMap notPassedDeviceParams;

    public DeviceFailedCheck(LinkedHashMap notPassedDeviceParams) {
        NullChecks.checkNotNullParameter(notPassedDeviceParams, "notPassedDeviceParams");
        this.notPassedDeviceParams = notPassedDeviceParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceFailedCheck)) {
            return false;
        }
        DeviceFailedCheck deviceFailedCheck = (DeviceFailedCheck) obj;
        // Two instances are equal when their maps are equal. For LinkedHashMap that comparison
        // matches entries regardless of insertion order.
        return NullChecks.areEqual(notPassedDeviceParams, deviceFailedCheck.notPassedDeviceParams);
    }

    @Override
    public final int hashCode() {
        return notPassedDeviceParams.hashCode();
    }

    @Override
    public final String toString() {
        return "DeviceFailedCheck(notPassedDeviceParams=" + notPassedDeviceParams + ")";
    }
}
