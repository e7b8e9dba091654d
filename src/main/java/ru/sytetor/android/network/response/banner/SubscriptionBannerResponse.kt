package ru.sytetor.android.network.response.banner

import unnamed.JsonName

/**
 * Keys use underscores, and each field stays null when its key is absent.
 */
data class SubscriptionBannerResponse(
    @JsonName("image_url")
    val imgUrl: String? = null,
    @JsonName("button_color")
    val buttonColor: String? = null,
    @JsonName("button_text_color")
    val buttonTextColor: String? = null,
    @JsonName("button_text")
    val buttonText: String? = null
)
