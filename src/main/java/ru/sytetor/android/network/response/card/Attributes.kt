package ru.sytetor.android.network.response.card

import unnamed.JsonName

/**
 * Only active and addedBy are required; the partial card digits may be absent.
 */
data class Attributes(
    val active: Boolean,
    @JsonName("card-last-four")
    val cardLastFour: String?,
    @JsonName("card-first-six")
    val cardFirstSix: String?,
    @JsonName("card-type")
    val cardType: String?,
    @JsonName("added-by")
    val addedBy: String,
)
