/*
 * Stores the new order's id and client secret on the service; the id comes from data when present,
 * else from orderId.
 */
package ru.sytetor.android.payments

internal suspend
fun createOrderV1OnOrderCreated(
	service: PaymentService,
	createOrderResponse: CreateOrderV1Response
) {
	service.lastOrderId = createOrderResponse.data?.id ?: createOrderResponse.orderId
	service.clientSecret = createOrderResponse.clientSecret
}
