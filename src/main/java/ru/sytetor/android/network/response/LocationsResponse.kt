/*
 * Wraps a list of DataLocations entries, each deciding its own pin display.
 */
package ru.sytetor.android.network.response

data class LocationsResponse(
    val data: List<DataLocations>
)
