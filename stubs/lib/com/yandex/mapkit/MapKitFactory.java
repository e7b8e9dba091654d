// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (not served here; MapKit is a native
// map renderer). Plain stand-in: holds the API key and one MapKit instance; loads nothing.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static boolean initialized;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            instance = new MapKit();
        }
        return instance;
    }
}
