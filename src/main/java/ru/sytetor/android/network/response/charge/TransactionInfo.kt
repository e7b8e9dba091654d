/*
 * Only transactionId is non-null, while acsUrl, callbackUrl, paReq and redir_to_3ds_url may be
 * missing.
 */
package ru.sytetor.android.network.response.charge

data class TransactionInfo(
    val acsUrl: String?,
    val callbackUrl: String?,
    val paReq: String?,
    val transactionId: String,
    val redir_to_3ds_url: String?

)
