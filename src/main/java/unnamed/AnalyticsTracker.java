/*
 * Declares the calls for reporting to analytics: named events with or without JSON properties, app
 * opens from an activity or an intent, the user id and profile, and flush and clearEnvironment.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics service that EventTracker reports to.
 */
public interface AnalyticsTracker {
    void clearEnvironment();

    String getDeviceId();

    void reportEvent(String event, JSONObject eventProperties);

    void reportAppOpen(Activity activity);

    void reportAppOpenFromIntent(Intent intent);

    void reportSimpleEvent(String event);

    /**
     * Callers must catch JSONException.
     */
    void reportUserProfile(JSONObject userProperties) throws JSONException;

    void setUserId(String userId);

    void flush();
}
