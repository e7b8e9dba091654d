/*
 * Holds the parsed vendings list; it stays null when the key is absent.
 */
package ru.sytetor.android.network.response.location.id

data class VendingsIdResponse(
    val vendings: List<VendingDto>?
)
