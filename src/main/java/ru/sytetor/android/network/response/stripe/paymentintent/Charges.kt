/*
 * Models a paged list of charges, with snake_case field names and backticks letting the reserved
 * word object serve as a name.
 */
package ru.sytetor.android.network.response.stripe.paymentintent

data class Charges(
    val data: List<Any>,
    val has_more: Boolean,
    val `object`: String,
    val total_count: Int,
    val url: String
)
