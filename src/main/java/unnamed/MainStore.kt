package unnamed

import android.content.SharedPreferences

/**
 * App-wide flags kept across launches.
 */
class MainStore(private val preferences: SharedPreferences) {

    /**
     * True during the app's first run after install: the first MainStore ever created finds no mark
     * and leaves one, so every later run reads false.
     */
    private val firstStart: Boolean = !preferences.getBoolean(KEY_STARTED_BEFORE, false).also { startedBefore ->
        if (!startedBefore) {
            preferences.edit().putBoolean(KEY_STARTED_BEFORE, true).apply()
        }
    }

    fun isFirstStart(): Boolean = firstStart

    private companion object {
        const val KEY_STARTED_BEFORE = "KEY_STARTED_BEFORE"
    }
}
