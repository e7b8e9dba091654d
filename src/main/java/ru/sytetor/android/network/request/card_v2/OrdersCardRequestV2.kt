/*
 * Request data carrying one zone string, which cannot be null.
 */
package ru.sytetor.android.network.request.card_v2

data class OrdersCardRequestV2(
    val zone: String,
)
