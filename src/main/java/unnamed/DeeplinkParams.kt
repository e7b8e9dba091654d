package unnamed

/**
 * What a messenger bot hands back through a deeplink after the user confirmed sign-in there: the
 * registration token and the messenger it came from.
 */
data class DeeplinkParams(val token: String, val source: String)
