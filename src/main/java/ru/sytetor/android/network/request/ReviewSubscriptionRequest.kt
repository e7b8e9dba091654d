/*
 * Carries a reason tied to a phone and date, all non-null strings.
 */
package ru.sytetor.android.network.request

data class ReviewSubscriptionRequest(
    val phone: String,
    val reason: String,
    val date: String,
)
