/*
 * Wraps one medium location resource (id, type and attributes) and decides from the attributes
 * whether its map pin should be shown.
 */
package ru.sytetor.android.network.response.location.mediumresponse

import com.google.gson.annotations.SerializedName

data class MediumLocationResponse(
    @SerializedName("attributes")
    val attributes: Attributes,

    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,
) {
    /**
     * Needs both coordinates, and hides the pin only when both hyphenated counts equal zero; for
     * example, 0 empty cells with null chargers still shows, because null is not 0.
     */
    fun shouldDisplayPin(): Boolean {
        return attributes.latitude != null
                && attributes.longitude != null
                && !(
                attributes.numEmptyCells == 0
                        && attributes.numChargedChargers == 0
                )
    }
}
