package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

object IntentUtils {
    /** Starts the intent's app; with none that handles it, nothing happens. */
    fun openIntent(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.error("No app for ${intent.data}")
        }
    }

    /** The same as openIntent (the wrong-station sheet's name for it). */
    fun startActivity(context: Context, intent: Intent) = openIntent(context, intent)
}
