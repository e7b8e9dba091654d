/*
 * Holds order attributes parsed by Gson from snake_case JSON keys; planId is null when the key is
 * absent.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class OrderOldAttributes(
    @field:SerializedName("display_number")
    val displayNumber: String,
    val href: String,
    @field:SerializedName("plan_id")
    val planId: Int?
)
