/*
 * Holds the card options of a Stripe payment intent response, keeping installments and network
 * untyped as Any.
 */
package ru.sytetor.android.network.response.stripe.paymentintent

data class Card(
    val installments: Any,
    val network: Any,
    val request_three_d_secure: String
)
