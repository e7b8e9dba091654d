/*
 * Carries the client_secret string returned when a card is added.
 */
package ru.sytetor.android.network.response.stripe.addcard

data class AddStripeCardResponse(
    val client_secret: String
)
