/*
 * Holds one non-null string, short_link, and no other field.
 */
package ru.sytetor.android.network.response

data class ShortLinkResponse(
    val short_link: String
)
