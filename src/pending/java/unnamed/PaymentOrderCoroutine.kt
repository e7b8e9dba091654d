/*
 * Creates a payment order. It loads the IP address on the IO dispatcher, chooses the API key and
 * merchant login according to whether analytics match BNPL chosen by the user, and sends the order
 * request through the order repository.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PaymentOrderRequestBody

suspend fun PaymentOrderCoroutine(
    paymentContext: PaymentViewModel,
    description: String,
) {
    // The IP lookup finishes before the request is built, so createOrder is only called
    // afterwards; its result is sent as the "ip" extension property.
    val parameters = mapOf(
        "ip" to withContext(Dispatchers.IO) { loadIpAddress(paymentContext.repository) },
    )

    paymentContext.orderRepository.createOrder(
        request = paymentContext.merchantData.run {
            val paymentSource =
                paymentContext.analytics.matches(PaymentMethod.BNPL, PaymentSource.BY_USER)
            val apiKey = when (paymentSource) {
                true -> paymentContext.getBnplPayment.apiKey
                else -> authorization
            }
            // Uses the same test as for the key, so the BNPL login always goes with the BNPL key.
            val merchantId = when (paymentContext.analytics.matches(PaymentMethod.BNPL, PaymentSource.BY_USER)) {
                true -> paymentContext.getBnplPayment.merchantLogin
                else -> merchantLogin
            }
            // The request id is a random UUID with its hyphens removed, which leaves 32 hex
            // characters. A non-null order id override replaces the merchant's own orderId.
            OrderRequest(
                authorization = apiKey,
                order = PaymentOrderRequestBody(
                    requestId = UUID.randomUUID().toString().replace("-", ""),
                    merchantLogin = merchantId,
                    orderId = paymentContext
                        .getOrderIdOverride()
                        ?: orderId,
                    description = description,
                    extensionProperties = parameters
                )
            )
        },
        dispatcher = Dispatchers.IO
    )
}
