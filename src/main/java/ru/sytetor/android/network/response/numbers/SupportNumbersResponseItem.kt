/*
 * One country section of the support contacts reply, with its cities.
 */
package ru.sytetor.android.network.response.numbers

data class SupportNumbersResponseItem(
    val cities: List<City>,
    val countrySectionTitle: String
)
