package unnamed

/**
 * A point the map shows when the user's own location is not available.
 */
data class DefaultLocationPoint(
    val latitude: Double,
    val longitude: Double,
)
