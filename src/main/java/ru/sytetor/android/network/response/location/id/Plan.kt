/*
 * Describes a plan parsed by Gson, whose hyphenated JSON keys map onto camelCase properties
 * through SerializedName; it carries its Payment options.
 */
package ru.sytetor.android.network.response.location.id

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("background-image")
    val backgroundImage: String,
    @SerializedName("brand-info")
    val brandInfo: BrandInfo,
    val font: String,
    val id: Int,
    @SerializedName("logo-image")
    val logoImage: String,
    val payments: List<Payment>
)
