/*
 * Gson fills these from the banner JSON's snake_case keys; since every parameter has a default,
 * Kotlin emits a no-arg constructor, so absent keys stay null.
 */
package ru.sytetor.android.network.response.banner

import com.google.gson.annotations.SerializedName

data class SubscriptionBannerResponse(
    @SerializedName("image_url")
    val imgUrl: String? = null,
    @SerializedName("button_color")
    val buttonColor: String? = null,
    @SerializedName("button_text_color")
    val buttonTextColor: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null
)
