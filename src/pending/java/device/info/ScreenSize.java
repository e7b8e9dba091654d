package device.info;

import android.content.Context;
import android.util.DisplayMetrics;

import unnamed.MetricName;

class ScreenSize extends CollectedValue<String> {
    private final Context context;

    ScreenSize(Context context) {
        super(MetricName.ScreenSize);
        this.context = context;
    }

    @Override
    protected String collect() {
        // Formatted as width x height in pixels, so 1080 and 2340 give "1080x2340".
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + "x" + height;
    }
}
