/*
 * Packs the order response, payments message and order socket list into one Triple, in argument
 * order.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

internal suspend
fun createOrderV1Zip(
	response: CreateOrderV1Response,
	message: PaymentsMessage,
	servicesAvailable: List<OrderSocket>,
) = Triple(response, message, servicesAvailable)
