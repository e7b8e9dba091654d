/*
 * Carries review text together with a phone and date, all required strings.
 */
package ru.sytetor.android.network.request

data class ReviewRequest(
    val phone: String,
    val review: String,
    val date: String,
)
