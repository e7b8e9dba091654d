/*
 * Adds payment cards, creates rental orders and confirms 3-DS or wallet payments across three
 * payment API generations (old, V1 and V2), passing most of the work to helper blocks and flow
 * builders that get this service back as their context. Network work runs on Dispatchers.IO, while
 * the socket disconnect and the review check run on Main. Shared state has two parts: a card-added
 * flag in the preference store, which most setters also signal on cardChanges, and the volatile
 * clientSecret and lastOrderId fields, which module code sets. Socket-based flows join an API
 * response with the socket's payment and order streams.
 */
package ru.sytetor.android.payments

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.sytetor.android.network.socket.model.payments_v2.Data
import ru.sytetor.android.presentation.orders_v2.ScreenStateModel
import ru.sytetor.android.network.response.card.CardResponse
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.EventTracker
import unnamed.SendAnalyticsUseCase
import unnamed.MessengerBotLauncher
import unnamed.OrderSocketClient
import unnamed.PaymentApiVersion
import unnamed.CableSocketClient
import unnamed.PreferenceStore2
import unnamed.ReviewManager
import unnamed.ScreenPaymentStateDataStorage
import java.util.Calendar

/**
 * Dependencies such as api, paymentSocket, the state storage and the preference store are public
 * so that the helpers given this@PaymentService can reach them; gsonBuilder defaults to a plain
 * Gson instance.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class PaymentService(
    val api: PaymentServiceApi,
    val paymentSocket: CableSocketClient,
    private val socketManager: OrderSocketClient,
    val screenPaymentStateDataStorage: ScreenPaymentStateDataStorage,
    private val reviewManager: ReviewManager,
    private val botManager: MessengerBotLauncher,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val analyticsManager: EventTracker,
    val preferencesLease: PreferenceStore2,
    val gsonBuilder: Gson = GsonBuilder().create()
) {

    /**
     * The block is called with the IO coroutine scope as its argument, so everything it runs stays
     * on that dispatcher.
     */
    suspend fun addCardOld(zone: PaymentZone, currency: String): AddCardOldResult = withContext(Dispatchers.IO) {
        AddCardOldBlock(
            currency,
            zone,
            this@PaymentService
        )(this)
    }

    /**
     * Replay is 0 and there is one extra buffer slot with DROP_OLDEST, so tryEmit never fails or
     * suspends. Emissions made while nobody collects are lost, and a burst of changes reaches a
     * slow collector as a single signal.
     */
    private val _cardChanges = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val cardChanges: SharedFlow<Unit> = _cardChanges

    /**
     * Signals collectors and then stores whatever value is given, false included.
     */
    fun setIsCardAddedLegacy(isCardAdd: Boolean) {
        _cardChanges.tryEmit(Unit)
        preferencesLease.putBoolean(IS_CARD_ADDED_KEY, isCardAdd)
    }

    @Volatile
    var clientSecret: String? = null
        internal set

    /**
     * Read as the default order id by chargeMobilePay and written by persistOrder.
     */
    @Volatile
    var lastOrderId: Int? = null
        internal set

    /**
     * Reads the preference on every access, so it reflects the latest put and is never cached
     * here.
     */
    val isCardAdded: Boolean get() = preferencesLease.getBoolean(IS_CARD_ADDED_KEY)

    /**
     * The URL comes back unchanged if isSberbankInstalled is true or if it lacks
     * "sbersafe_sberid". Otherwise "&sberpayHide=true" is appended with "&", so the flag extends a
     * query string the URL already has.
     */
    fun hideSberPayButtonIfNeeded(url: String): String {
        return if (botManager.isSberbankInstalled || !url.contains("sbersafe_sberid")) {
            url
        } else {
            "$url&sberpayHide=true"
        }
    }

    fun setCardAdded() {
        _cardChanges.tryEmit(Unit)
        preferencesLease.putBoolean(IS_CARD_ADDED_KEY, true)
    }

    /**
     * Sets the flag from the server list: an empty data list stores false, any card stores true.
     * Unlike the other setters, this one does not emit on cardChanges.
     */
    fun setCardAdded(cardResponse: CardResponse) {
        if (cardResponse.data.isEmpty()) {
            preferencesLease.putBoolean(IS_CARD_ADDED_KEY, false)
        } else {
            preferencesLease.putBoolean(IS_CARD_ADDED_KEY, true)
        }
    }

    suspend fun closeSocket() {
        withContext(Dispatchers.Main) {
            paymentSocket.disconnect()
        }
    }

    suspend fun kickReviewManager() {
        withContext(Dispatchers.Main) {
            reviewManager.check(Calendar.getInstance())
        }
    }

    /**
     * The request goes through the socket flow, then the response map, then flatMapLatest, which
     * cancels the inner flow of an earlier element when a new one arrives. The result is then
     * mapped out to T, which reified keeps at runtime.
     */
    internal inline fun <reified T> createSocketAndObserveResponse(request: Flow<RequestResponse>): Flow<T> {
        val call = socketResponseFlow(request)
            .map(socketResponseMap(this))
            .flatMapLatest(socketFlatMapLatest(null, this))
        return socketResponseMapOut<T>(call, this)
    }

    fun sendCardAddedSuccessfullyEvent(zone: PaymentZone, apiVersion: PaymentApiVersion, isRecurring: Boolean, type: String? = null) {
        // Example: isRecurring true gives "new" and false gives "reset_profile"; only the OLD
        // branch for three zones and the V2 KGZ branch use this value.
        val defaultType = if (isRecurring) {
            "new"
        } else {
            "reset_profile"
        }
        when (apiVersion) {
            PaymentApiVersion.OLD -> when (zone) {
                // With OLD, KZ_CHARGE, KGZ and BLR_BEPAID get the event with type and payment
                // system; every other zone gets the bare event name.
                PaymentZone.KZ_CHARGE, PaymentZone.KGZ, PaymentZone.BLR_BEPAID -> analyticsManager.trackEventWithPairs(
                    "add_card_success",
                    "type" to defaultType,
                    "payment_system" to zone.paymentSystem
                )
                else -> {
                    analyticsManager.trackEvent("add_card_success")
                }
            }
            // V1 sends fixed values and ignores zone, isRecurring and type.
            PaymentApiVersion.V1 -> {
                analyticsManager.trackEventWithPairs(
                    "add_card_success",
                    "type" to "new",
                    "payment_system" to "smartvista"
                )
            }
            PaymentApiVersion.V2 -> when (zone) {
                PaymentZone.KGZ -> {
                    sendAnalUseCase.sendEvent(
                        "add_card_success",
                        mapOf(
                            "type" to defaultType,
                            "payment_system" to zone.paymentSystem
                        )
                    )
                }
                // payment_way is the caller's type and may be null when the default is used; SBP
                // below does the same.
                PaymentZone.RUS_SBER -> {
                    sendAnalUseCase.sendEvent(
                        "add_card_success",
                        mapOf(
                            "payment_system" to zone.paymentSystem,
                            "payment_way" to type
                        )
                    )
                }
                PaymentZone.BLR_BEPAID -> {
                    sendAnalUseCase.sendEvent(
                        "add_card_success",
                        mapOf(
                            "payment_system" to zone.paymentSystem
                        )
                    )
                }
                PaymentZone.SBP -> {
                    sendAnalUseCase.sendEvent(
                        "add_card_success",
                        mapOf(
                            "payment_system" to zone.paymentSystem,
                            "payment_way" to type
                        )
                    )
                }
                else -> {}
            }
            else -> {}
        }
        // Runs after every branch, including the ones that send nothing, so the user zone property
        // is always updated.
        setUserPaymentZone(zone.zoneCode())
    }

    /**
     * Sends a JSON object holding just the key "user-zone" as user properties.
     */
    fun setUserPaymentZone(paymentZone: String) {
        val obj = JSONObject()
        obj.put("user-zone", paymentZone)
        analyticsManager.sendUserProperties(obj)
    }

    suspend fun addCardAndCreateOrderV2(
        paymentZone: PaymentZone,
        vendingId: String,
        chargerType: String,
        planId: Int? = null
    ): Flow<AddCardAndCreateOrderResult> {
        return withContext(Dispatchers.IO) {
            // Adds the card with payment way "web_card". Each AddCardResult starts an order flow,
            // and flatMapLatest cancels any order flow still running for an earlier result.
            addCardV2(paymentZone, "web_card").flatMapLatest {
                addCardAndCreateOrderFlow(
                    this@PaymentService,
                    vendingId,
                    planId,
                    paymentZone,
                    chargerType,
                    it
                )
            }
        }
    }

    /**
     * The block is invoked with the IO scope, the same way addCardOld runs its block.
     */
    suspend fun addCardMobilePay(transaction: String, paymentZone: PaymentZone): ChargePaymentResult =
        withContext(Dispatchers.IO) {
            AddCardMobilePayBlock(transaction, this@PaymentService, paymentZone)(this)
        }

    suspend fun addCardViaSberPay(
        transaction: String,
        paymentZone: PaymentZone = PaymentZone.RUS_SBER
    ): Flow<AddCardViaSberPayResult> {
        return withContext(Dispatchers.IO) {
            addCardViaSberPay(transaction, paymentZone, this@PaymentService)
        }
    }

    /**
     * The default orderId is evaluated on each call, so it takes whatever lastOrderId holds at
     * that moment, null included.
     */
    suspend fun chargeMobilePay(
        paymentZone: PaymentZone,
        transaction: String,
        orderId: Int? = lastOrderId
    ): ChargePaymentResult = withContext(Dispatchers.IO) {
        // The argument order (String first, then a service) does not match this member, so the
        // call resolves to a different function and does not recurse.
        chargeMobilePay(
            transaction,
            orderId,
            this@PaymentService,
            paymentZone
        )
    }

    suspend fun post3dsOld(
        threeDS: String,
        md: String,
        zone: PaymentZone?,
        justCard: Boolean = true
    ): AddCardOldPost3dsResult {
        return withContext(Dispatchers.IO) {
            // The zone comes first here, so this resolves to another function and not to this
            // member.
            post3dsOld(
                zone,
                md,
                threeDS,
                justCard
            )
        }
    }

    suspend fun post3dsOldBePaid(uid: String): AddCardOldPost3dsResult {
        return withContext(Dispatchers.IO) {
            // uid is passed as both of the first two arguments. A status of "check_order" or "ok"
            // marks the card as added and signals cardChanges; any other status, null included,
            // gives Fail.
            val response = api.post3dsBePaid(uid, uid, true)
            if (response.status == "check_order" || response.status == "ok") {
                setCardAdded()
                AddCardOldPost3dsResult.Success.INSTANCE
            } else {
                AddCardOldPost3dsResult.Fail.INSTANCE
            }
        }
    }

    suspend fun addCardV1(
        paymentZone: PaymentZone,
        appSchemeRedirectUrl: String? = null
    ): Flow<AddCardResult> {
        // The API call runs before withContext, on the caller's dispatcher; only the flow building
        // moves to IO. The redirect URL is sent in the cryptogram field.
        val response = api.addCardV1(
            AddCardV1RequestBody(
                paymentSystem = paymentZone.paymentSystem,
                cryptogram = appSchemeRedirectUrl
            )
        )
        val responseFlow = flowOf(response)
        // Turns the socket's reactive payments stream into a Flow so the builder can combine it
        // with the one-element response flow.
        val paymentsFlow = socketManager.paymentsFlow.asFlow()
        return withContext(Dispatchers.IO) {
            AddCardV1Builder(
                responseFlow,
                paymentsFlow,
                this@PaymentService,
                paymentZone = paymentZone
            ).build()
        }
    }

    suspend fun addCardV2(
        paymentZone: PaymentZone,
        paymentWay: String
    ): Flow<AddCardResult> {
        // The zone code and the chosen payment way make up the request body.
        val requestBody = AddCardV2RequestBody(zone = paymentZone.zoneCode(), paymentSystem = paymentWay)
        return withContext(Dispatchers.IO) {
            AddCardV2Flow(paymentZone, this@PaymentService, requestBody).invoke(this)
        }
    }

    suspend fun createOrderOld(
        priceId: String,
        discountId: Int? = null,
        baseUrl: String = "http://redirect.example"
    ): CreateOrderOldResult {
        // The review check runs on Main before the order request starts on IO.
        kickReviewManager()
        return withContext(Dispatchers.IO) {
            createOrderOld(
                priceId,
                baseUrl,
                discountId,
                this@PaymentService
            )
        }
    }

    suspend fun createOrderV1(
        paymentZone: PaymentZone,
        apiVersion: PaymentApiVersion,
        priceId: String,
        discountId: Int?,
        appSchemeRedirectUrl: String = "http://redirect.example"
    ): Flow<PaymentV1Result> {
        // priceId is sent as vendingId and discountId as planId.
        val payload = CreateOrderV1RequestBody(
            vendingId = priceId,
            planId = discountId,
            redirectUrl = appSchemeRedirectUrl
        )
        // As in addCardV1, the request is made eagerly on the caller's dispatcher before any
        // collection.
        val responseFlow = flowOf(api.createOrderV1(payload))
        val paymentsFlow = socketManager.paymentsFlow.asFlow()
        val ordersFlow = socketManager.ordersFlowable.asFlow()
        return withContext(Dispatchers.IO) {
            responseFlow.createOrderV1Flow(
                paymentsFlow,
                ordersFlow,
                this@PaymentService,
                paymentZone,
                apiVersion
            )
        }
    }

    suspend fun createOrderV2(
        paymentZone: PaymentZone,
        priceId: String,
        discountId: Int? = null,
        appSchemeRedirectUrl: String
    ): Flow<CreateOrderResult> {
        val requestBody = CreateOrderV2RequestBody(priceId, appSchemeRedirectUrl, discountId)
        return withContext(Dispatchers.IO) {
            val request = api.createOrderV2(requestBody)
            // flatMapConcat handles the single response to the end, and the chain then goes
            // through the same socket steps as createSocketAndObserveResponse before the V2
            // mapping into CreateOrderResult.
            flowOf(request).flatMapConcat {
                createOrderV2Follow(this@PaymentService, it)
            }
                .socketResponseFlow()
                .map(socketResponseMap(this@PaymentService))
                .flatMapLatest(socketFlatMapLatest(null, this@PaymentService))
                .socketResponseFlowV2(this@PaymentService)
                .socketResponseMapV2()
                .socketResponseMapV2Out(this@PaymentService, paymentZone, this)
                .createOrderV2Result(this@PaymentService, paymentZone)
        }
    }

    /**
     * Follows again, after the process died, the payment whose request id was kept: the payments
     * socket subscribes to that request, so its result arrives.
     */
    suspend fun restore(payment: ScreenStateModel) {
        val requestId = payment.requestId
        // A null or empty request id means no payment was in progress, so no socket is opened.
        if (!requestId.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { paymentSocket.connect(requestId) }
        }
    }

    /** Keeps the order that the payments socket created as the current lease. */
    fun persistOrder(order: Data) {
        // chargeMobilePay uses this id as its default order, and the order status string is stored
        // under the lease status key.
        lastOrderId = order.id
        preferencesLease.putString(LEASE_STATUS_KEY, order.statusOrder)
    }

    companion object {
        private const val LEASE_STATUS_KEY = "LEASE_STATUS"

        /**
         * Backs isCardAdded and all the card-added setters.
         */
        private const val IS_CARD_ADDED_KEY = "CARD"
    }
}
