/*
 * Top-level reply for one location; data stays null when the JSON lacks it.
 */
package ru.sytetor.android.network.response.location.id

data class LocationIdResponse(
    val data: Data?,
)
