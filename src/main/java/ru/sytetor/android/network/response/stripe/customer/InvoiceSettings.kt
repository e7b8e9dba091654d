/*
 * Invoice settings whose three fields are typed Any, so readers must cast.
 */
package ru.sytetor.android.network.response.stripe.customer

data class InvoiceSettings(
    val custom_fields: Any,
    val default_payment_method: Any,
    val footer: Any
)
