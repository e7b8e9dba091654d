/*
 * Handles one order response payload per emission. If an order is present, it persists the order,
 * closes the socket, stores the user's payment zone and emits a success. Otherwise it throws,
 * which ends collection of the upstream flow.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.sytetor.android.network.response.errors.ApiError
import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.presentation.payment.card.PaymentZone
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class CreateOrderV2ResultMapper<T>(
    private val collector: FlowCollector<CreateOrderResult.Success>,
    private val paymentService: PaymentService,
    private val paymentZone: PaymentZone,
    private val scope: CoroutineScope
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        with ((value as SocketOrderV2ResponseData)) {
            if (order != null) {
                // Persisting runs on the IO dispatcher. The socket is closed and success is
                // emitted only after persisting returns.
                withContext(Dispatchers.IO) {
                    paymentService.persistOrder(order)
                }
                paymentService.closeSocket()
                paymentService.setUserPaymentZone(paymentZone.zoneCode())
                collector.emit(CreateOrderResult.Success.INSTANCE)
            } else {
                if (error != null) {
                    // An error that has no code cannot become an ApiError, so it is logged and
                    // treated as an unexpected state.
                    val code = errorCode ?: run {
                        val message = "Unexpected result $this"
                        Timber.e(message)
                        throw IllegalStateException(message)
                    }

                    throw ApiException().apply {
                        this.error = this@with.error
                        // The numeric code is wrapped as is; for example, a code of 404 becomes
                        // ApiError(404).
                        this.code = ApiError(code.toInt())
                    }
                } else {
                    // When neither an order nor an error is present, the payload is logged and
                    // thrown rather than skipped.
                    val message = "Unexpected result $this"
                    Timber.e(message)
                    throw IllegalStateException(message)
                }
            }
        }
    }
}
