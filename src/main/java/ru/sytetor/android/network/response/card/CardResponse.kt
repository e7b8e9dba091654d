/*
 * Wraps the card list response, with Gson filling data with Data entries.
 */
package ru.sytetor.android.network.response.card

data class CardResponse(
    val data: List<Data>
)
