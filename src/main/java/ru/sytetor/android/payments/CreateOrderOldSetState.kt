/*
 * Saves the order id and client secret on the service; a null data id falls back to
 * response.orderId.
 */
package ru.sytetor.android.payments

internal suspend
fun createOrderOldSetState(
	service: PaymentService,
	data: OrderV1?,
	response: CreateOrderV1Response,
)
{
	service.lastOrderId  = data?.id ?: response.orderId
	service.clientSecret = response.clientSecret
}
