/*
 * A singleton that starts the AppMetrica analytics SDK and its Firebase-backed push service, then
 * returns an AnalyticsTracker backed by AppMetricaTracker. activateMetrica is private, so
 * createComponent is the only path, and it always activates before building the tracker.
 */
package unnamed;

import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.push.AppMetricaPush;
import io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider;

import ru.sytetor.android.encrypt.EncryptedKeys;

public final class MetricaBootstrap {
    public static final MetricaBootstrap instance = new MetricaBootstrap();

    private MetricaBootstrap() {
    }

    private final void activateMetrica(Context context) {
        AppMetricaConfig config = AppMetricaConfig
                .newConfigBuilder(EncryptedKeys.instance.getAppMetricaKey())
                .withSessionsAutoTrackingEnabled(true)
                .build();
        AppMetrica.activate(context, config);
        AppMetricaPush.activate(context, new FirebasePushServiceControllerProvider(context));
    }

    public final AnalyticsTracker createComponent(Context context) {
        // Each call activates again, because nothing records whether activation already happened.
        this.activateMetrica(context);
        return new AppMetricaTracker(context);
    }
}
