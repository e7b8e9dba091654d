/*
 * Runs one online payment and turns its outcome into UI events on the owner's event bus. process
 * posts a loading event, stops early on an empty amount limit, and otherwise calls the pay
 * service, mapping failures through handleFailure.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class PayOnlineProcessor(
    private val owner: PayOnlineOwner,
    private val request: PayOnlineRequest,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun process() {
        owner.eventBus.send(LoadingEvent(LoadingState()))

        // An empty amount skips the network call, so the loading event is followed by an
        // unknown-error success event.
        if (owner.amountLimit.amount.isEmpty()) {
            owner.eventBus.send(SuccessEvent(PayOnlineResult.Unknown(ErrorEntity.Unknown)))
            return
        }

        val result = owner.payBindingService.payOnline(request.body)
        val uiEvent = when (result) {
            is ContentResponse.Success -> SuccessEvent(PayOnlineResult.UiCommon)
            is ContentResponse.Failure -> handleFailure(result)
        }
        owner.eventBus.send(uiEvent)
    }

    private suspend fun handleFailure(failure: ContentResponse.Failure): UiEvent =
        if (request.body.paymentInBonuses == true) {
            when (failure.error) {
                // The retry action for no connection uses a different helper here than in the
                // non-bonus branch.
                ErrorEntity.NoInternet -> RetryEvent(NoInternetConnectionError {
                    noInternetRetry(owner, request, dispatcher)
                })

                is ErrorEntity.UnknownApiResult,
                ErrorEntity.TimeOut,
                    -> {
                    // Unknown API results and timeouts retry at once on the given dispatcher
                    // instead of asking the user, and the retry's event is returned.
                    withContext(dispatcher) {
                        retryPayOnline(owner, request, dispatcher)
                    }
                }

                else -> RetryEvent(RetryFailure(failure.error) {
                    payOnlineFailureRetry(owner, request, dispatcher)
                })
            }
        } else {
            when (failure.error) {
                is ErrorEntity.PayBnplPartsFail -> RetryEvent(PayBnplPartsFailure)
                is ErrorEntity.ApiError -> RetryEvent(ApiErrorFailure(failure.error))
                is ErrorEntity.BadRequest -> {
                    // The owner's mapper turns the bad request's fraud-monitoring result into a
                    // payment decision.
                    val fraudMonCheckResult = failure.error.fraudMonCheckResult
                    val paymentResultAction = owner.fraudMonMapper.map(fraudMonCheckResult)

                    when (paymentResultAction) {
                        is PaymentResult.Deny,
                        is PaymentResult.Review,
                        is PaymentResult.Hold,
                        is PaymentResult.Allow,
                            -> PaymentResultEvent(paymentResultAction)

                        // The default holder carries no decision to show, so it falls back to the
                        // generic error message.
                        PaymentResult.DefaultHolder -> {
                            RetryEvent(ErrorMessage("Системная или внутренняя ошибка"))
                        }
                    }
                }

                ErrorEntity.NoInternet -> RetryEvent(NoInternetConnectionError {
                    noInternetRetryFromPayment(owner, request, dispatcher)
                })

                is ErrorEntity.UnknownApiResult,
                ErrorEntity.TimeOut,
                    -> {
                    withContext(dispatcher) {
                        retryPayOnline(owner, request, dispatcher)
                    }
                }

                else -> RetryEvent(ErrorMessage("Системная или внутренняя ошибка"))
            }
        }

}
