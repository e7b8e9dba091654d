package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion
import unnamed.PaymentStatusAction


/*
 * The stages that PaymentService and its flows chain together: a request's id goes to the payments
 * socket (CableSocketClient), whose channel messages are parsed into the result of each call.
 */

/** The request ids of the responses, in order. */
internal fun socketResponseFlow(request: Flow<RequestResponse>): Flow<String> = SocketRequestIdFlow(request)

@JvmName("requestIdsOf")
internal fun Flow<RequestResponse>.socketResponseFlow(): Flow<String> = SocketRequestIdFlow(this)

/** Subscribes the payments socket to the request's channel. */
internal fun socketResponseMap(service: PaymentService): suspend (String) -> Unit = { requestId ->
    SocketRequestIdConnectFlow(flowOf(requestId), service).collect()
}

/** The payments socket's messages since the latest subscription. */
internal fun socketFlatMapLatest(previous: Any?, service: PaymentService): suspend (Unit) -> Flow<String> = { unit ->
    flow { SocketFlatMapLatest(service).invoke(this, unit) }
}

internal fun socketFlatMapLatest(service: PaymentService) = socketFlatMapLatest(null, service)

/** Each socket message parsed as T. */
internal inline fun <reified T> socketResponseMapOut(messages: Flow<String>, service: PaymentService): Flow<T> =
    messages.map { service.gsonBuilder.fromJson(it, T::class.java) }

// add a card, v2 (AddCardV2Flow)

/** Keeps the request id for a payment screen restored after process death, then passes the response on. */
internal fun addCardV2Errors(service: PaymentService): suspend FlowCollector<RequestResponse>.(RequestResponse) -> Unit = { response ->
    AddCardV2ResponseHandler(service)(response)
    emit(response)
}

internal fun Flow<RequestResponse>.createSocketMessages(): Flow<String> = SocketRequestIdFlow(this)

internal fun Flow<String>.createSocketMessagesMapped(service: PaymentService): Flow<Unit> = SocketRequestIdConnectFlow(this, service)

internal fun Flow<String>.addCardV2SocketResponses(service: PaymentService): Flow<SocketCardV2Response> = SocketCardV2Flow(this, service)

internal fun Flow<SocketCardV2Response>.addCardV2SocketData(): Flow<SocketCardV2ResponseData> = CardV2DataFlow(this)

// add a card and then create the order (addCardAndCreateOrderV2)

internal fun addCardAndCreateOrderFlow(
    service: PaymentService,
    vendingId: String,
    planId: Int?,
    paymentZone: PaymentZone,
    chargerType: String,
    addCardResult: AddCardResult,
): Flow<AddCardAndCreateOrderResult> = flowOf(addCardResult)
    .transformWhile(AddCardAndCreateOrderTransform(service, paymentZone, vendingId, planId, chargerType)::invoke)

// create an order, v1: the response, the payments channel and the orders channel together

internal fun Flow<CreateOrderV1Response>.createOrderV1Flow(
    paymentsFlow: Flow<PaymentsMessage>,
    ordersFlow: Flow<List<OrderSocket>>,
    service: PaymentService,
    paymentZone: PaymentZone,
    apiVersion: PaymentApiVersion,
): Flow<PaymentV1Result> = combine(
    onEach { createOrderV1OnOrderCreated(service, it) },
    paymentsFlow.onStart { createOrderV1Emit(this) },
    ordersFlow,
    ::createOrderV1Zip,
).onStart { createOrderV1Review(this, service) }
    .filter { (response, message, _) -> message.requestId == response.requestId }
    .map { (_, message, _) ->
        when (PaymentStatusAction.fromStatus(message.status)) {
            PaymentStatusAction.SHOW_WEBVIEW -> message.paymentFormUrl?.let { PaymentV1Result.PaymentLinkReceived(it) }
                ?: PaymentV1Result.Fail(null, null)
            PaymentStatusAction.SHOW_SUCCESS -> PaymentV1Result.Success.INSTANCE
            else -> PaymentV1Result.Fail(message.error, message.code)
        }
    }

// create an order, v2: the order arrives on the payments socket

internal fun createOrderV2Follow(service: PaymentService, response: RequestResponse): Flow<RequestResponse> = flow {
    AddCardV2ResponseHandler(service)(response)
    emit(response)
}

internal fun Flow<String>.socketResponseFlowV2(service: PaymentService): Flow<SocketOrderV2Response> =
    CreateOrderV2ResponseFlow(this, service)

internal fun Flow<SocketOrderV2Response>.socketResponseMapV2(): Flow<SocketOrderV2ResponseData> = CreateOrderV2DataFlow(this)

internal fun Flow<SocketOrderV2ResponseData>.socketResponseMapV2Out(
    service: PaymentService,
    paymentZone: PaymentZone,
    scope: CoroutineScope,
): Flow<CreateOrderResult.Success> = CreateOrderV2ResultFlow(this, service, paymentZone, scope)

internal fun Flow<CreateOrderResult.Success>.createOrderV2Result(service: PaymentService, paymentZone: PaymentZone): Flow<CreateOrderResult> = this
