package unnamed

import ru.sytetor.android.encrypt.EncryptedKeys

/** Google Pay's setup: the card networks and ways to pay it offers, and the gateway that takes its token. */
object PaymentConstants {
    val allowedCardNetworks: List<String> = listOf("MASTERCARD", "VISA")

    val allowedAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    val gatewayParameters: Map<String, String>
        get() = mapOf("gateway" to "quasavia", "gatewayMerchantId" to EncryptedKeys.getMerchantCloudsPaymentPublicId())
}
