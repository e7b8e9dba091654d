/*
 * Request data pairing a required phone number with an optional, nullable amount string.
 */
package ru.sytetor.android.network.request

data class SubscribeRequest(
    val amount: String?,
    val phone: String,
)
