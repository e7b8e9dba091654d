/*
 * Describes one registered entity by its id, type and attributes.
 */
package ru.sytetor.android.network.response.registration

data class Data(
    val attributes: Attributes,
    val id: String,
    val type: String
)
