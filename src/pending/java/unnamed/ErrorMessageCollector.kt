/*
 * Maps a pay-binding error event to a string resource ID and forwards it to the delegate
 * collector. It picks the attempts-exceeded title when the resolved state is
 * AttemptsExceededState, and errorStrings.errorTitleRes otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

class ErrorMessageCollector(
    @JvmField val delegate: FlowCollector<Int>,
    @JvmField val errorStrings: ErrorStrings,
) : FlowCollector<ShowPayBindingError> {

    override suspend fun emit(value: ShowPayBindingError) {
        // An error that is not an ApiError, or whose code is not numeric, falls back to 2.
        val errorCode = (value.error as? ErrorEntity.ApiError)?.errorCode?.toIntOrNull() ?: 2
        val errorMessage = when (confirmationOneTimePasswordState("", errorCode)) {
            is AttemptsExceededState -> R.string.spay_pay_binding_attempts_error_title_text
            else -> errorStrings.errorTitleRes
        }
        delegate.emit(errorMessage)
    }
}
