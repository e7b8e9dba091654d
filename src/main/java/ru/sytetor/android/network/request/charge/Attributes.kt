/*
 * Carries charge fields for the unversioned add-card call, with zone defaulting to null.
 */
package ru.sytetor.android.network.request.charge

data class Attributes(
    val card_cryptogram_packet: String?,
    val email: String?,
    var order_id: Int?,
    val bepaid_card: BePaidCard?,
    val zone: String? = null
)
