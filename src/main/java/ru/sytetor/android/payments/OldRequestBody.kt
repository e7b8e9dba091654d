/*
 * Outer request envelope that holds the payload under data, with app true by default.
 */
package ru.sytetor.android.payments

internal data class OldRequestBody(
    val data: OldRequestBodyData,
    val app: Boolean = true
)
