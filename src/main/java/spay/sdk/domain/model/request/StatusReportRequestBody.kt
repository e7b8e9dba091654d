package spay.sdk.domain.model.request

/**
 * @param sessionId Network id сессии
 * @param status Статус платежа
 */
data class StatusReportRequestBody(
    val sessionId: String,
    val status: Int
)
