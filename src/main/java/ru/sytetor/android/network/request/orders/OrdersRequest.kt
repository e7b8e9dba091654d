/*
 * Top-level order request body that holds a single data envelope.
 */
package ru.sytetor.android.network.request.orders

data class OrdersRequest(val data: Data)
