package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Opens another app (browser, maps, store) for an intent; nothing happens when no app handles it.
 */
object ExternalIntents {
    fun open(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
