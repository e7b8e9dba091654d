/*
 * Old add-card response: nested data, a success flag read from JSON "success", and an optional
 * status.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class AddCardOldResponse(
    val data: AddCardOldResponseData,
    @SerializedName("success")
    val isSuccess: Boolean,
    val status: String?
)
