package unnamed

import android.content.SharedPreferences

/**
 * The alert that explains the pin colours (power bank types) on the map: shown once.
 */
class ColoredPinNotificationManager(private val prefs: SharedPreferences) {

    /** True the first time only; asking marks the alert as shown. */
    fun shouldShow(): Boolean {
        if (prefs.getBoolean(KEY_SHOWN, false)) return false
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        return true
    }

    private companion object {
        const val KEY_SHOWN = "colored_pin_notification_shown"
    }
}
