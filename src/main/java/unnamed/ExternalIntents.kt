package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens another app (browser, maps, store) for an intent; nothing happens when no app handles it.
 */
object ExternalIntents {
    fun open(context: Context, intent: Intent) = ColorResolver.startActivitySafely(context, intent)
}
