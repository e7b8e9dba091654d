/*
 * Holds a Gson-parsed card payment reply; JSON keys url and payment_way fill paymentUrl and
 * paymentWay.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class SocketCardV2ResponseData(
    @field:SerializedName("url") val paymentUrl: String?,
    @field:SerializedName("payment_way") val paymentWay: String?,
    val success: Boolean?,
    val error: String? = null,
    val code: Int? = null
)
