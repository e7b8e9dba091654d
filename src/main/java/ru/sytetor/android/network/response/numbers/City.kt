/*
 * One city's support phone numbers and messenger contacts, listed under a country section.
 */
package ru.sytetor.android.network.response.numbers

data class City(
    val cityName: String,
    val phoneNumbers: List<String>,
    val messengers: List<SupportMessenger>
)
