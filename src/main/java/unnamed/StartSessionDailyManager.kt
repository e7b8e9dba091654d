package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs a block at most once per calendar day: the day of the last run is stored, and the block runs
 * again only on a later day.
 */
class StartSessionDailyManager(private val prefs: PreferenceStore2) {

    fun onDailyStart(block: () -> Unit) {
        val today = SimpleDateFormat(DAY_PATTERN, Locale.US).format(Date())
        if (prefs.getString(KEY_LAST_DAILY_START) != today) {
            prefs.putString(KEY_LAST_DAILY_START, today)
            block()
        }
    }

    companion object {
        private const val DAY_PATTERN = "yyyy-MM-dd"
        private const val KEY_LAST_DAILY_START = "KEY_START_SESSION_DAILY_LAST_DAY"
    }
}
