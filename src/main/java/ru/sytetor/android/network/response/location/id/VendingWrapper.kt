/*
 * Pairs an id and a type string with the parsed attributes object.
 */
package ru.sytetor.android.network.response.location.id

data class VendingWrapper(
    val id: String?,
    val type: String?,
    val attributes: VendingDtoV3?
)
