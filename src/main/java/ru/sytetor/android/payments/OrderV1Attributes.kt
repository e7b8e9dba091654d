/*
 * Carries an order's request id, which Gson reads from the hyphenated JSON key "request-id".
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class OrderV1Attributes(
    @field:SerializedName("request-id")
    val requestId: String
)
