/*
 * Groups a transaction id with paReq, acsUrl, callbackUrl and PaymentZone; only paReq and
 * callbackUrl are nullable.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.presentation.payment.card.PaymentZone

data class TransactionOld(
    val transactionId: String,
    val paReq: String?,
    val acsUrl: String,
    val callbackUrl: String?,
    val paymentZone: PaymentZone
)
