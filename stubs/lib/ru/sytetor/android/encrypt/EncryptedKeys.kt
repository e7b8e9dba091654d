// Stand-in for the app's ru.sytetor.android.encrypt.EncryptedKeys, whose keys and URLs come from a
// native library (external_tools) that is not here. Each member the built code calls answers the
// system property "sytetor.key.<member name>", and is empty when that is unset.
package ru.sytetor.android.encrypt

object EncryptedKeys {
    val yandexMapApiKey: String get() = key("yandexMapApiKey")

    fun getYandexCaptchaUrl(): String = key("yandexCaptchaUrl")

    fun getAuthKey(): String = key("authKey")

    fun getHexKey(): String = key("hexKey")

    fun getSberKey(): String = key("sberKey")

    fun getMerchantCloudsPaymentPublicId(): String = key("merchantCloudsPaymentPublicId")

    fun getMerchantCloudsPaymentKZPublicId(): String = key("merchantCloudsPaymentKZPublicId")

    fun getMerchantCloudsPaymentKZBZPublicId(): String = key("merchantCloudsPaymentKZBZPublicId")

    fun getMerchantCloudsPaymentKzChargePublicId(): String = key("merchantCloudsPaymentKzChargePublicId")

    fun getLocationKey(): String = key("locationKey")

    private fun key(name: String): String = System.getProperty("sytetor.key.$name", "")
}
