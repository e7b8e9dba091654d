package ru.sytetor.android.payments

import ru.sytetor.android.network.request.charge.BePaidCard
import unnamed.JsonName

/**
 * Every field is nullable, but only zone can be omitted because it defaults to null.
 */
internal data class OldRequestBodyDataAttributes(
    @JsonName("card_cryptogram_packet") val cryptogram: String?,
    @JsonName("order_id") val orderId: Int?,
    @JsonName("bepaid_card") val bePaidCard: BePaidCard?,
    val email: String?,
    val zone: String? = null
)
