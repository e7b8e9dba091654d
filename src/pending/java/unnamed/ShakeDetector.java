/*
 * Listens for sensor readings and turns strong ones into shake events for the fragment held by a
 * ShakeHandler. Each reading is scaled to multiples of standard gravity and its magnitude compared
 * with 2.7. A qualifying reading fires at most once per 500 ms: it calls onShakeDetected and shows
 * a short toast. Readings are ignored while the fragment field is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.Toast;

public final class ShakeDetector implements SensorEventListener {
    public ShakeHandler fragment;
    public long lastShakeTime;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
        Intrinsics.f(sensor, "sensor");
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.f(sensorEvent, "event");
        if (this.fragment != null) {
            float[] fArr = sensorEvent.values;
            float f = fArr[0];
            float f2 = fArr[1];
            float f3 = fArr[2];
            // acceleration expressed in units of standard gravity
            float f4 = 9.80665f;
            float f5 = f / f4;
            float f6 = f2 / f4;
            float f7 = f3 / f4;
            // Magnitude of the reading in g. For example, (0, 9.80665, 26.5) scales to about (0,
            // 1, 2.70), giving a magnitude near 2.88, which triggers. A device at rest reads about
            // 1.
            if (((float) Math.sqrt((f5 * f5) + (f6 * f6) + (f7 * f7))) > 2.7f) {
                long now = System.currentTimeMillis();
                // ignore shakes closer than 500 ms to the previous one
                long j = 500;
                // lastShakeTime starts at 0, so the first strong reading passes. After that, a new
                // trigger needs now to be at least lastShakeTime plus 500.
                if (this.lastShakeTime + j <= now) {
                    this.lastShakeTime = now;
                    ShakeHandler handler = this.fragment;
                    Intrinsics.c(handler);
                    ShakeAwareFragment target = handler.fragment;
                    // forces class initialization of the fragment class
                    int i = ShakeAwareFragment.classInitTrigger;
                    target.onShakeDetected();
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(handler.fragment.requireContext(), "Shake", 0).show();
                }
            }
        }
    }
}
