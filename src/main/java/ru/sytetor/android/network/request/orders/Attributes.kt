/*
 * Order request fields: a display number, an href and an optional plan_id.
 */
package ru.sytetor.android.network.request.orders

data class Attributes(
    val display_number: String,
    val href: String,
    val plan_id: Int?
)
