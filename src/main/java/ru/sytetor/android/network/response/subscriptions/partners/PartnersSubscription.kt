/*
 * Gson model of a partner subscription with start and expiry kept as raw strings. Unlike
 * CurrentUsersPartnersSubscription, it has started_at but no active flag, and id, logoUrl and
 * color are declared nullable.
 */
package ru.sytetor.android.network.response.subscriptions.partners

import com.google.gson.annotations.SerializedName

data class PartnersSubscription (
    @SerializedName("id")
    val id: Int?,
    @SerializedName("partner")
    val partner: String,
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("pool")
    val pool: Int,
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("expires_at")
    val expiresAt: String
)
