package spay.sdk.domain.model.request

/**
 * @param merchantLogin Ник мерчанта
 * @param redirectUri URI для редиректа
 * @param orderId Номер ордера
 */
data class SessionIdRequestBody(
    val redirectUri: String,
    val merchantLogin: String? = null,
    val orderId: String
)
