/*
 * Request data holding only one integer display number.
 */
package ru.sytetor.android.network.request.orderfinish

data class OrderFinishRequest(
    val display_number: Int
)
