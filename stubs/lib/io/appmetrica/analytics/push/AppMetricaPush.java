// Stand-in for AppMetrica Push's io.appmetrica.analytics.push.AppMetricaPush (not served here).
// Plain stand-in: remembers that push was activated; registers with no push service.
package io.appmetrica.analytics.push;

import android.content.Context;
import io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider;

public final class AppMetricaPush {
    private static boolean activated;

    private AppMetricaPush() {
    }

    public static void activate(Context context, FirebasePushServiceControllerProvider... providers) {
        activated = true;
    }
}
