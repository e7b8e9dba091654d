/*
 * Reply to finishing an order, with a status and a nullable easy-return flag.
 */
package ru.sytetor.android.network.response.orderfinish

import com.google.gson.annotations.SerializedName

data class OrderFinishResponse(
    val status: String,
    @SerializedName("easy_return")
    var easyReturn: Boolean?
)
