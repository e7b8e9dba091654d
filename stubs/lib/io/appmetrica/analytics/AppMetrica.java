// Stand-in for AppMetrica analytics (io.appmetrica.analytics:analytics). The served SDK needs the
// app's API key, which the app keeps hidden in a native library that is not here; this plain
// stand-in keeps what the app reports in memory instead of sending it.
package io.appmetrica.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class AppMetrica {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** The links (intent data) of the app opens reported so far. */
    private static final List<String> appOpens = Collections.synchronizedList(new ArrayList<>());
    private static final String deviceId = UUID.randomUUID().toString();
    private static volatile String userProfileId;
    private static volatile UserProfile userProfile;

    private AppMetrica() {
    }

    /** The names of the events reported so far, oldest first. */
    public static List<String> getReportedEvents() {
        return new ArrayList<>(events);
    }

    public static void reportEvent(String eventName) {
        events.add(eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        events.add(eventName);
    }

    /** The links of the app opens reported so far, oldest first. */
    public static List<String> getReportedAppOpens() {
        return new ArrayList<>(appOpens);
    }

    public static void reportAppOpen(Activity activity) {
        reportAppOpen(activity.getIntent());
    }

    public static void reportAppOpen(Intent intent) {
        appOpens.add(intent.getDataString());
    }

    public static void reportUserProfile(UserProfile profile) {
        userProfile = profile;
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }

    public static String getDeviceId(Context context) {
        return deviceId;
    }

    public static void clearAppEnvironment() {
    }

    public static void sendEventsBuffer() {
    }
}
