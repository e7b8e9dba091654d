package ru.sytetor.android.network.response.location.id

import unnamed.JsonName

/**
 * Rates and free time are kept as strings, not numbers, and each may be null.
 */
data class Description(
    @JsonName("day-rate")
    val dayRate: String?,
    @JsonName("free-time")
    val freeTime: String?,
    @JsonName("hour-rate")
    val hourRate: String?,
)
