package spay.sdk.domain.model.request

import spay.sdk.domain.model.FraudMonInfo

/**
 * @param sessionId Network id сессии
 * @param deviceInfo Информация об устройстве
 * @param paymentId Идентификатор банковской карты
 * @param orderId Номер ордера
 * @param isBnplEnabled Флаг доступности BNPL
 * @param fraudMonInfo Обьект - отпечаток устройства (антифрод)
 */
data class PaymentTokenRequestBody(
    val sessionId: String,
    val deviceInfo: String,
    val paymentId: Int,
    val merchantLogin: String? = null,
    val orderId: String,
    val isBnplEnabled: Boolean = false,
    val fraudMonInfo: FraudMonInfo? = null
)
