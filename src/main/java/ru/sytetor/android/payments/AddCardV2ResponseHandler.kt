/*
 * Pushes each add-card response's requestId into the service's screen payment state storage as the
 * new state.
 */
package ru.sytetor.android.payments


internal class AddCardV2ResponseHandler(
    private val service: PaymentService,
) {

    suspend operator fun invoke(response: RequestResponse) {
        val screenState = response.requestId
        service.screenPaymentStateDataStorage.pushState(screenState)
    }
}
