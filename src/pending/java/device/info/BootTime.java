package device.info;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import unnamed.MetricName;

class BootTime extends CollectedValue<String> {
    BootTime() {
        super(MetricName.AgentBootTime);
    }

    @Override
    protected String collect() {
        long elapsedMillis = SystemClock.elapsedRealtime();
        // Time since boot, including sleep, truncated to whole seconds, so 90500 ms gives "90".
        long bootTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
        return String.valueOf(bootTimeSeconds);
    }
}
