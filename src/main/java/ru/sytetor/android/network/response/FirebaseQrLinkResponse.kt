/*
 * Holds a link, a success flag and the matching vending id.
 */
package ru.sytetor.android.network.response

data class FirebaseQrLinkResponse(
    val link: String,
    val success: Boolean,
    val vendingId: String
)
