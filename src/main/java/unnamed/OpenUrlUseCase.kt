package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link in the app that handles it (a browser, the bank's app). */
class OpenUrlUseCase(private val context: Context) {
    fun execute(url: String) = open(url)

    fun open(url: String) {
        ColorResolver.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
