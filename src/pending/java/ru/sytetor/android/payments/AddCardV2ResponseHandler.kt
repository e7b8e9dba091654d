package ru.sytetor.android.payments

import ru.sytetor.android.presentation.orders_v2.ScreenStateModel

internal class AddCardV2ResponseHandler(
    private val service: PaymentService,
) {

    /**
     * Only pushes the screen state built from the request id. Nothing is returned.
     */
    suspend operator fun invoke(response: RequestResponse) {
        val screenState = ScreenStateModel.readRequestId(response.requestId)
        service.screenPaymentStateDataStorage.pushState(screenState)
    }
}
