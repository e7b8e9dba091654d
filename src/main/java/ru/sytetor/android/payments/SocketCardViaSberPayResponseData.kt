package ru.sytetor.android.payments

import unnamed.JsonKey

/**
 * Wire names differ from properties: success maps to isSuccess, md_order to mdOrder; error has no
 * default.
 */
data class SocketCardViaSberPayResponseData(
    @field:JsonKey("bank_invoice_id") val bankInvoiceId: String?,
    @field:JsonKey("success") val isSuccess: Boolean?,
    @field:JsonKey("md_order") val mdOrder: String?,
    @field:JsonKey("merchant_login") val merchantLogin: String?,
    @field:JsonKey("payment_way") val paymentWay: String?,
    val error: String?
)
