/*
 * Groups a titled, described plan with its list of Payment options.
 */
package ru.sytetor.android.network.response.location.id

data class Plans(
    val description: String,
    val id: Int,
    val payments: List<Payment>,
    val title: String
)
