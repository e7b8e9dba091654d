/*
 * The innermost part of a request body, carrying one integer display_number.
 */
package ru.sytetor.android.network.request.orderfinish

data class Attributes(
    val display_number: Int
)
