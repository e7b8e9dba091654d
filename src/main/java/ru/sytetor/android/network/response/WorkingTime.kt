package ru.sytetor.android.network.response

import unnamed.JsonName

/**
 * Keys are hyphenated and every field is nullable, so absent keys become null.
 */
data class WorkingTime(
    @JsonName("close-at")
    val closeAt: String?,
    @JsonName("open-at")
    val openAt: String?,
    @JsonName("current-day")
    val currentDay: Int?,
)
