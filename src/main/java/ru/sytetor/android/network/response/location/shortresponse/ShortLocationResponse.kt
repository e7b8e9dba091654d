/*
 * Short location resource that pairs id and type with attributes.
 */
package ru.sytetor.android.network.response.location.shortresponse

data class ShortLocationResponse(
    val attributes: Attributes,

    val id: String,

    val type: String,
)
