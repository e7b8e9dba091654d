/*
 * Holds a display number, href and nullable plan id, whose property names double as JSON keys.
 */
package ru.sytetor.android.network.request.orders_v1

data class OrdersRequestV1(
    val display_number: String,
    val href :String,
    val plan_id:Int?
)
