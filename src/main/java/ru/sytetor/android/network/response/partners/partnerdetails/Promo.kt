/*
 * One partner promo, with the snake_case JSON keys mapped to camelCase fields. Only the
 * participation link is nullable, so callers must handle its absence.
 */
package ru.sytetor.android.network.response.partners.partnerdetails

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("banner_url")
    val bannerUrl: String,
    val description: String,
    val id: String,
    @SerializedName("participate_url")
    val participateUrl: String?,
    val title: String
)
