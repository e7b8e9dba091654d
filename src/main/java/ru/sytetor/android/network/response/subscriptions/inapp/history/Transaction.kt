/*
 * A charge record with amount, currency, string-typed dates and owning subscription_id; only
 * period_ended_at is declared nullable.
 */
package ru.sytetor.android.network.response.subscriptions.inapp.history

data class Transaction(
    val amount: Double,
    val payment_method: String,
    val charged_at: String,
    val check_url: String,
    val currency: String,
    val id: String,
    val next_payment_date: String,
    val period_ended_at: String?,
    val period_started_at: String,
    val subscription_id: String
)
