package unnamed

import android.os.Bundle

/**
 * A request, from a push or deeplink, to open the screen with the key target (e.g. "vending",
 * "nav_map"), with an optional argument or arguments, after delayMillis.
 */
data class NavigationCommand(
    val target: String,
    val argument: String? = null,
    val arguments: Bundle? = null,
    val delayMillis: Long = 0L
)
