/*
 * Wraps one location's attributes with its id and type.
 */
package ru.sytetor.android.network.response

data class DataLocations(
    val attributes: AttributesLocations,
    val id: String,
    val type: String
) {
    fun shouldDisplayPin(): Boolean {
        return with(attributes) {
            // Needs both coordinates and a nonzero count of empty cells or charged chargers, so 0
            // empty cells with 2 charged chargers still returns true.
            latitude != null && longitude != null && (numEmptyCells != 0 || numChargedChargers != 0)
        }
    }
}
