/*
 * Carries a partner banner parsed by Gson: image, redirect link, button text and colours, plus an
 * optional promocode with its own colours.
 */
package ru.sytetor.android.network.response.partners_banner

import com.google.gson.annotations.SerializedName

/**
 * Only the three promocode fields are nullable, so a banner may arrive without a promocode; every
 * other field is declared non-null.
 */
data class PartnersBannerResponse(
    @SerializedName("banner_image_url")
    var bannerImageUrl: String,
    @SerializedName("banner_redirect_url")
    var bannerRedirectUrl: String,
    @SerializedName("button_text")
    var buttonText: String,
    @SerializedName("button_text_color")
    var buttonTextColor: String,
    @SerializedName("button_background_color")
    var buttonBackgroundColor: String,
    @SerializedName("promocode")
    var promocode: String?,
    @SerializedName("promocode_tint_color")
    var promocodeTintColor: String?,
    @SerializedName("promocode_background_color")
    var promocodeBackgoundColor: String?,
    @SerializedName("partner")
    val partner: String,
)
