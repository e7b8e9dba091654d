package unnamed

import android.content.SharedPreferences

/**
 * How many times the native multibank banner was shown before the take screen; the presenter
 * stops showing it at the remote limit.
 */
class MultibankBannerCountInteractor(private val prefs: SharedPreferences) {

    fun count(): Int = prefs.getInt(KEY, 0)

    fun increment() {
        prefs.edit().putInt(KEY, count() + 1).apply()
    }

    private companion object {
        const val KEY = "nativeMultibankBannerShowCount"
    }
}
