package unnamed

/**
 * The push/deeplink screen keys whose screen is the map itself: after one of them the map is
 * already the root, so opening a station need not rebuild it.
 */
fun mapScreenKeys(): Collection<String?> = listOf("nav_map", "show_map", "vending")
