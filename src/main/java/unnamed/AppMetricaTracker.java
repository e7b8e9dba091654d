/*
 * Forwards the app's analytics calls to the static AppMetrica SDK API, so each method is a thin
 * translation with no state beyond the Context kept for the device id lookup. Events with
 * properties are sent as the JSON text of the object, user profiles are rebuilt attribute by
 * attribute from a JSONObject, and flush pushes whatever the SDK still holds in its buffer. Where
 * a method takes an object argument, a Kotlin null check throws before anything reaches the SDK if
 * that argument is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Трекер на основе AppMetrica SDK.
 */
public final class AppMetricaTracker implements AnalyticsTracker {
    /**
     * Held only so getDeviceId can pass it to the SDK; no other method reads it.
     */
    private final Context context;

    public AppMetricaTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void clearEnvironment() {
        AppMetrica.clearAppEnvironment();
    }

    @Override
    public String getDeviceId() {
        return AppMetrica.getDeviceId(this.context);
    }

    @Override
    public void reportEvent(String event, JSONObject eventProperties) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        // The properties are serialised with JSONObject.toString, so the SDK receives one JSON
        // string such as {"screen":"main"} rather than separate parameters.
        AppMetrica.reportEvent(event, eventProperties.toString());
    }

    @Override
    public void reportAppOpen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppMetrica.reportAppOpen(activity);
    }

    @Override
    public void reportAppOpenFromIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Same SDK call as reportAppOpen but through its Intent overload, for opens that arrive as
        // an intent rather than an activity.
        AppMetrica.reportAppOpen(intent);
    }

    @Override
    public void reportSimpleEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppMetrica.reportEvent(event);
    }

    @Override
    public void reportUserProfile(JSONObject userProperties) throws JSONException {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        UserProfile.Builder newBuilder = UserProfile.newBuilder();
        Intrinsics.checkNotNullExpressionValue(newBuilder, "newBuilder(...)");
        // Each top-level key becomes one custom attribute; nested objects and arrays are not
        // walked but go through the final branch as their string form.
        Iterator<String> keys = userProperties.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        while (keys.hasNext()) {
            String next = keys.next();
            Object value = userProperties.get(next);
            // Only Boolean and Double keep a typed attribute; every other value, including Integer
            // and Long (so {"age":30} is sent as the string "30") and JSONObject.NULL, falls to
            // the string branch through toString.
            if (value instanceof Boolean) {
                newBuilder.apply(Attribute.customBoolean(next).withValue(((Boolean) value).booleanValue()));
            } else if (value instanceof Double) {
                newBuilder.apply(Attribute.customNumber(next).withValue(((Number) value).doubleValue()));
            } else {
                newBuilder.apply(Attribute.customString(next).withValue(value.toString()));
            }
        }
        // The profile is sent once, after every key has been applied; an empty JSONObject still
        // sends an empty profile.
        AppMetrica.reportUserProfile(newBuilder.build());
    }

    @Override
    public void flush() {
        AppMetrica.sendEventsBuffer();
    }

    @Override
    public void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        AppMetrica.setUserProfileID(userId);
    }
}
