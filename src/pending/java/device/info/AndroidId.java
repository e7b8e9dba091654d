package device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import unnamed.MetricName;

class AndroidId extends CollectedValue<String> {
    private final Context context;

    AndroidId(Context context) {
        super(MetricName.OS_ID);
        this.context = context;
    }

    @Override
    @SuppressLint("HardwareIds")
    protected String collect() {
        // Returned as read, with no null check or fallback value.
        return Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
