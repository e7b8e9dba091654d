/*
 * Holds a Gson-parsed card payment reply with bank invoice, md_order and merchant login
 * identifiers.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the JSON success key fills isSuccess.
 */
data class SocketCardViaSberPayResponseData(
    @field:SerializedName("bank_invoice_id") val bankInvoiceId: String?,
    @field:SerializedName("success") val isSuccess: Boolean?,
    @field:SerializedName("md_order") val mdOrder: String?,
    @field:SerializedName("merchant_login") val merchantLogin: String?,
    @field:SerializedName("payment_way") val paymentWay: String?,
    val error: String?
)
