/*
 * Wraps a list of partner subscriptions that Gson reads from the "subscriptions" key.
 */
package ru.sytetor.android.network.response.subscriptions.partners

import com.google.gson.annotations.SerializedName

data class ActivePartnersSubscriptions (
    @SerializedName("subscriptions")
    val subscriptions: List<PartnersSubscription>
)
