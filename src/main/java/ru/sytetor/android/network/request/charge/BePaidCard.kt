/*
 * Holds a card's number, verification value, expiry month and expiry year, all as strings.
 */
package ru.sytetor.android.network.request.charge

data class BePaidCard(
    val number: String,
    val verification_value: String,
    val exp_month: String,
    val exp_year: String,
)
