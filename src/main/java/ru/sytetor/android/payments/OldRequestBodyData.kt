/*
 * Middle layer of the envelope, which places the attributes object under data.
 */
package ru.sytetor.android.payments

internal data class OldRequestBodyData(
    val attributes: OldRequestBodyDataAttributes
)
