/*
 * Wraps a single Card, the only payment method option this type holds.
 */
package ru.sytetor.android.network.response.stripe.paymentintent

data class PaymentMethodOptions(
    val card: Card
)
