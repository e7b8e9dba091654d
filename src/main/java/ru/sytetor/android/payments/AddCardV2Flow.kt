/*
 * Runs one V2 card addition. The request body is sent once through the service API, and that
 * single response passes through a chain of service-backed stages that ends in V2 socket response
 * data. Each item is then mapped to an AddCardResult.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion

@OptIn(ExperimentalCoroutinesApi::class)
internal class AddCardV2Flow(
    private val paymentZone: PaymentZone,
    private val service: PaymentService,
    private val requestBody: AddCardV2RequestBody
) {
    suspend fun invoke(scope: CoroutineScope): Flow<AddCardResult> {
        val paymentVersion = paymentZone.apiVersion

        // The API call runs when invoke is called, not when the returned flow is collected, and
        // the scope parameter is not used.
        val response = service.api.addCardV2(requestBody)

        val socketData = flowOf(response)
            .transform(addCardV2Errors(service))
            .createSocketMessages()
            .createSocketMessagesMapped(service)
            .flatMapLatest(socketFlatMapLatest(service))
            .addCardV2SocketResponses(service)
            .addCardV2SocketData()

        // distinctUntilChanged drops any result equal to the one just before it, so repeated
        // identical outcomes reach the caller only once in a row.
        return AddCardV2Collector(socketData, service, paymentZone, paymentVersion)
            .distinctUntilChanged()
    }
}
