/*
 * Pairs a card cryptogram packet string with an integer donation id.
 */
package ru.sytetor.android.network.request.donate

data class ChargeDonateRequest(
    val card_cryptogram_packet: String,
    val donation_id: Int,
)
