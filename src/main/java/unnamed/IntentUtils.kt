package unnamed

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** Starts the intent's app; with none that handles it, nothing happens. */
    fun openIntent(context: Context, intent: Intent) = ColorResolver.startActivitySafely(context, intent)

    /** The same as openIntent (the wrong-station sheet's name for it). */
    fun startActivity(context: Context, intent: Intent) = openIntent(context, intent)
}
