/*
 * One support messenger's link with its normal and highlighted icon URLs; each may be null.
 */
package ru.sytetor.android.network.response.numbers

data class SupportMessenger(
    val url: String?,
    val imageURL: String?,
    val highlightedImageURL: String?,
)
