/*
 * Nests the transaction info inside the data field of a charge response.
 */
package ru.sytetor.android.network.response.charge

data class Data(
    val transactionInfo: TransactionInfo
)
