/*
 * Carries one link string, the only field of this request body.
 */
package ru.sytetor.android.network.request

data class ShortLinkRequest(
    val link: String,
)
