/*
 * Payment attributes inside the envelope, sent as card_cryptogram_packet, order_id and
 * bepaid_card, each nullable, plus a nullable email and a zone that defaults to null.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.network.request.charge.BePaidCard
import com.google.gson.annotations.SerializedName

internal data class OldRequestBodyDataAttributes(
    @SerializedName("card_cryptogram_packet") val cryptogram: String?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("bepaid_card") val bePaidCard: BePaidCard?,
    val email: String?,
    val zone: String? = null
)
