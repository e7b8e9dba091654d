/*
 * Partner details reply with the partner's id, title and icon URL, plus its promos.
 */
package ru.sytetor.android.network.response.partners.partnerdetails

data class PartnersDetailsResponse(
    val icon_url: String,
    val id: String,
    val promos: List<Promo>,
    val title: String
)
