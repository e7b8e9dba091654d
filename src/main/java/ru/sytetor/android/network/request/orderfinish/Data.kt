/*
 * Wraps Attributes so the body nests as attributes.display_number.
 */
package ru.sytetor.android.network.request.orderfinish

data class Data(
    val attributes: Attributes
)
