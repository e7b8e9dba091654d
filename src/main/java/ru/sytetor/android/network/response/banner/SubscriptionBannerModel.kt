/*
 * Banner image as raw bytes, plus button text and colours that default to empty strings.
 */
package ru.sytetor.android.network.response.banner

data class SubscriptionBannerModel (
    val bannerImageBitmap: ByteArray?,
    val buttonText: String = "",
    val buttonTextColor: String = "",
    val buttonBackgroundColor: String = ""
)
