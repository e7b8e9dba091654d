/*
 * Describes a vending point used as an order's start or finish.
 */
package ru.sytetor.android.network.response.history.info

data class Vending(
    val address: String,
    val description: String,
    val id: String
)
