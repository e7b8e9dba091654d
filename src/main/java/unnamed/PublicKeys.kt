package unnamed

import ru.sytetor.android.encrypt.EncryptedKeys

/** The payment gateways' public keys of each zone whose card is entered in the app (CardPresenter). */
object PublicKeys {
    fun kazKey(): String = EncryptedKeys.getMerchantCloudsPaymentKZPublicId()

    fun rusKey(): String = EncryptedKeys.getMerchantCloudsPaymentPublicId()

    fun kzbzKey(): String = EncryptedKeys.getMerchantCloudsPaymentKZBZPublicId()

    fun kzChargeKey(): String = EncryptedKeys.getMerchantCloudsPaymentKzChargePublicId()
}
