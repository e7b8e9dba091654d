/*
 * Old add-card transaction: a required id plus optional 3-D Secure fields; threeDSUrl is read from
 * JSON redir_to_3ds_url.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class AddCardOldResponseDataTransactionInfo(
    val transactionId: String,
    val paReq: String?,
    val acsUrl: String?,
    val callbackUrl: String?,
    @SerializedName("redir_to_3ds_url")
    val threeDSUrl: String?
)
