/*
 * Pairs a non-null status with the transaction info type from the charge package.
 */
package ru.sytetor.android.network.response.donate

import ru.sytetor.android.network.response.charge.TransactionInfo

data class Data(
    val status: String,
    val transactionInfo: TransactionInfo
)
