package ru.sytetor.android.network.response.partners_banner

import unnamed.we6

/**
 * Only the promocode and its two colors are nullable, so a banner may arrive without a code.
 * Button colors stay plain Strings and are never parsed here.
 */
data class PartnersBannerResponse(
    @we6("banner_image_url")
    var bannerImageUrl: String,
    @we6("banner_redirect_url")
    var bannerRedirectUrl: String,
    @we6("button_text")
    var buttonText: String,
    @we6("button_text_color")
    var buttonTextColor: String,
    @we6("button_background_color")
    var buttonBackgroundColor: String,
    @we6("promocode")
    var promocode: String?,
    @we6("promocode_tint_color")
    var promocodeTintColor: String?,
    @we6("promocode_background_color")
    var promocodeBackgoundColor: String?,
    @we6("partner")
    val partner: String,
)
