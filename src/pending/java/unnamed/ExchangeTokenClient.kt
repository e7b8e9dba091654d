/*
 * Exchanges an authorization code for a token: builds an ExchangeTokenRequest from
 * params.authCode, merchantId and paymentId, and sends it through appTokenApi. A successful
 * response is mapped to TokenModel, and any failure returns null.
 */
package unnamed

import spay.seamlessAuth.core.data.network.dto.ExchangeTokenResponseDto
import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

class ExchangeTokenClient(
    val appTokenApi: AppTokenApi,
) {
    suspend fun exchangeToken(
        params: ExchangeParams,
        merchantId: String,
        paymentId: String
    ): TokenModel? {
        val request = ExchangeTokenRequest(
            code = params.authCode,
            merchantId = merchantId,
            paymentId = paymentId,
        )

        return when (val res = appTokenApi.exchange(request)) {
            is ApiResult.Success -> (res.value as ExchangeTokenResponseDto).toModel()
            is ApiResult.Failure -> null
        }
    }
}
