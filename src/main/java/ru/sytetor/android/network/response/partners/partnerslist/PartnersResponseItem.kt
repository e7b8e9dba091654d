/*
 * Holds one partner list entry parsed by Gson, mapping icon_url to iconUrl.
 */
package ru.sytetor.android.network.response.partners.partnerslist

import com.google.gson.annotations.SerializedName

data class PartnersResponseItem(
    @SerializedName("icon_url")
    val iconUrl: String,
    val id: String,
    val title: String
)
