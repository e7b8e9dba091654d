package spay.sdk.domain.model.request

/**
 * @param sessionId Network id сессии
 */
data class SpasiboBonusesRequestBody(
    val sessionId: String
)
