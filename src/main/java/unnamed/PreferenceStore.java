/*
 * Keeps one SharedPreferences instance, opened lazily from device-protected storage, and offers
 * static helpers to read and write long and string values in it. Every helper goes through
 * getPrefs, so once the instance exists, the Context passed to later calls is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static SharedPreferences prefs;


    public static synchronized SharedPreferences getPrefs(Context context) {
        // The synchronized method makes this null check and assignment atomic, so concurrent first
        // calls create only one instance.
        if (prefs == null) {
            // Device-protected storage stays readable before the user unlocks the device
            Context appContext = context.createDeviceProtectedStorageContext();

            prefs = appContext.getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    static public long readLong(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String readString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    static public void writeLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void writeString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

}
