package spay.sdk.domain.model.request

/**
 * @param redirectUri URI для редиректа
 * @param authCode Код авторизации
 * @param sessionId Network id сессии
 * @param state Идентификатор токена авторизации
 * @param deviceInfo Информация об устройстве
 * @param merchantLogin Ник мерчанта
 * @param resourceName Идентификатор ресурса
 * @param orderId Номер ордера
 * @param authMethod Метод авторизации
 */
data class SdkAuthRequestBody(
    val redirectUri: String? = null,
    val authCode: String? = null,
    val sessionId: String,
    val state: String? = null,
    val deviceInfo: String,
    val orderId: String,
    val merchantLogin: String? = null,
    val resourceName: String,
    val authMethod: String? = null
) {
    /**
     * authMethod is a plain String, so pass AuthMethod.value such as "phone"; the enum's name
     * would give "PHONE" instead.
     */
    enum class AuthMethod(val value: String) {
        PHONE("phone"),
        SBOL("sbol")
    }
}
