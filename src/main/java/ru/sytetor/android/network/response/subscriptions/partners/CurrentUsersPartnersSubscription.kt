/*
 * Gson model of one partner subscription for the current user, where the "active" key fills
 * isActive and snake_case keys map to camelCase properties. id, logoUrl and color are declared
 * nullable.
 */
package ru.sytetor.android.network.response.subscriptions.partners

import com.google.gson.annotations.SerializedName

data class CurrentUsersPartnersSubscription (
    @SerializedName("id")
    val id: Int?,
    @SerializedName("active")
    val isActive: Boolean,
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
    @SerializedName("expires_at")
    val expiresAt: String
)
