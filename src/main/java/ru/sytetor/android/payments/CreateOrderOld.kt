/*
 * Creates an order through the old API. If the call fails it returns NoCard; otherwise it stores
 * the order id and client secret on the service on the main dispatcher and returns Success.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend
fun createOrderOld(
	vendingId: String,
	redirectUrl: String,
	planId: Int?,
	service: PaymentService,
): CreateOrderOldResult
{
	val response = service.api.createOrderOld(
		CreateOrderOldRequestBody(data = OrderOld(OrderOldAttributes(vendingId, redirectUrl, planId)))
	)
	val data     = response.data
	if (!response.isSuccess) {
		return CreateOrderOldResult.NoCard.INSTANCE
	}
	
	withContext(Dispatchers.Main) { createOrderOldSetState(service, data, response) }
	
	return CreateOrderOldResult.Success.INSTANCE
}
