/*
 * Card attributes mapped by Gson from hyphenated JSON keys; the first-six, last-four and type
 * fields are nullable, while active and addedBy are declared non-null.
 */
package ru.sytetor.android.network.response.card

import com.google.gson.annotations.SerializedName

data class Attributes(
    val active: Boolean,
    @SerializedName("card-last-four")
    val cardLastFour: String?,
    @SerializedName("card-first-six")
    val cardFirstSix: String?,
    @SerializedName("card-type")
    val cardType: String?,
    @SerializedName("added-by")
    val addedBy: String,
)
