/*
 * Holds a start and end pair kept as unparsed strings.
 */
package ru.sytetor.android.network.response

data class ExcludeTime(
    val end: String,
    val start: String
)
