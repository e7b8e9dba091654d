/*
 * Font color and size, both kept as raw strings from the JSON.
 */
package ru.sytetor.android.network.response.location.id

data class FontConfig(
    val color: String,
    val size: String,
)
