/*
 * Zero-argument callback that, on each invoke, registers the ShakeDetector from the owner's
 * listener for the owner's sensor with the owner's SensorManager, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.hardware.SensorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SensorRegistrationAction extends Lambda implements Function0 {
    public final SensorController owner;

    public SensorRegistrationAction(SensorController owner) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SensorController owner = this.owner;
        // The manager is read on each call, not cached.
        SensorManager manager = owner.sensorManager;
        // Registration is skipped when the controller has no SensorManager.
        if (manager != null) {
            // The value 2 is SensorManager.SENSOR_DELAY_UI.
            manager.registerListener((ShakeDetector) owner.listener.getValue(), this.owner.sensor, 2);
        }

        return Unit.INSTANCE;
    }
}
