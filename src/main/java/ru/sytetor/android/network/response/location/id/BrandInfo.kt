/*
 * Branding title and text for a location, with an optional pricing description and font styling.
 */
package ru.sytetor.android.network.response.location.id

import com.google.gson.annotations.SerializedName

data class BrandInfo(
    val description: Description?,
    @SerializedName("font-config")
    val fontConfig: FontConfig,
    val text: String,
    val title: String,
)
