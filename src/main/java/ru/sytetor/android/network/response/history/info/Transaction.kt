/*
 * Describes one charge, with the JSON key check_url read into checkUrl by Gson.
 */
package ru.sytetor.android.network.response.history.info

import com.google.gson.annotations.SerializedName

data class Transaction(
    val amount: Double,
    @SerializedName("check_url") val checkUrl: String,
    val currency: String,
    val id: String
)
