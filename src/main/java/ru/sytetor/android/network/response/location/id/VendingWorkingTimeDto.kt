/*
 * Holds one opening and closing time pair, kept as raw strings.
 */
package ru.sytetor.android.network.response.location.id

data class VendingWorkingTimeDto(
    val closeAt: String?,
    val openAt: String?,
)
