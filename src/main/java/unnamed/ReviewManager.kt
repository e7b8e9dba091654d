package unnamed

import java.util.Calendar

/**
 * Keeps when the user last started a rent (before each new order), for the rate-the-app prompt
 * that goes by it.
 */
class ReviewManager(private val preferences: PreferenceStore2) {
    fun check(now: Calendar) {
        preferences.putLong(LAST_RENT_KEY, now.timeInMillis)
    }

    private companion object {
        const val LAST_RENT_KEY = "LAST_RENT_DATE"
    }
}
