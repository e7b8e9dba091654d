package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber
import java.util.Locale

/**
 * Helpers over the app's resources and configuration.
 */
object ColorResolver {

    /** The configuration's primary locale, read the pre-N way (Configuration.locale). */
    @Suppress("DEPRECATION")
    fun getLocaleOld(context: Context): Locale = context.resources.configuration.locale

    /** Starts the activity for intent; nothing happens (but a log line) when no app handles it. */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
