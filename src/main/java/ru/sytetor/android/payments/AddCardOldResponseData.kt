/*
 * Holds the transactionInfo object nested inside an old add-card response's data.
 */
package ru.sytetor.android.payments

data class AddCardOldResponseData(
    val transactionInfo: AddCardOldResponseDataTransactionInfo
)
