/*
 * Sends a loading event, then requests the OTP and reports the outcome on the event bus. Success
 * sends a success event. A no-internet failure sends a retry event whose job reuses the same
 * presenter, request and handler. Any other error is passed on for handling.
 */
package unnamed

import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class PayBindingOtpSendJob(
    private val presenter: PayBindingScope,
    private val requestBody: PayBindingOtpRequestBody,
    private val errorHandler: ErrorHandler,
) {

    suspend fun send() {
        presenter.eventBus.send(LoadingEvent(LoadingState()))

        when (val response = presenter.service.sendOtp(requestBody)) {
            is ContentResponse.Success -> presenter.eventBus.send(SuccessEvent(UiCommon))
            is ContentResponse.Failure -> {
                if (response.error is ErrorEntity.NoInternet) {
                    presenter.eventBus.send(
                        RetryEvent(retry = NoInternetConnectionError(BindingOtpRetryJob(presenter, requestBody, errorHandler)))
                    )
                } else {
                    presenter.eventBus.send(HandleBindingOtpError(error = response.error))
                }
            }
        }
    }
}
