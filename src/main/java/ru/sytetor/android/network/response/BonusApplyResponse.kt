/*
 * Response reporting success, a bonus point count and a category string.
 */
package ru.sytetor.android.network.response

data class BonusApplyResponse(
    val bonus_points: Int,
    val success: Boolean,
    val category: String
)
