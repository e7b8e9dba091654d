/*
 * Keeps one WebSocket to the order server open while UiUtils.loadingState is true and closes it
 * when that turns false, as wired in observeAuthAndConnect. After the server's welcome text it
 * subscribes to the orders and payments channels, and the orders confirmation triggers a get_order
 * request. handleIncoming parses order lists and payment messages with Gson and pushes them into a
 * StateFlow and Rx BehaviorProcessors that callers observe. Connect errors and disconnects
 * schedule one delayed reconnect, and connect, disconnect and scheduleReconnect synchronize on the
 * instance because they share the socket and retry fields.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sytetor.android.network.socket.model.multi_banks.OrderLast
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.network.socket.model.payments.PaymentSocketModel
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import timber.log.Timber

class OrderSocketClient(
    private val context: Context,
    private val tokenManager: TokenManager,
    private val analyticsManager: EventTracker,
) {
    /**
     * Null when no connection exists or after disconnect; connect builds a socket only while this
     * is null or CLOSED.
     */
    private var socket: WebSocket? = null

    /**
     * publishOrders and updateConnectionState write this and ordersRelay together, so both views
     * hold the same list.
     */
    private val ordersState =
        MutableStateFlow<List<OrderSocket>>(emptyList())

    val ordersFlow = ordersState as StateFlow<List<OrderSocket>>


    /**
     * Keeps the last list, which hasActiveOrders reads directly and new subscribers get at once;
     * it holds no value until the first publish.
     */
    private val ordersRelay: BehaviorProcessor<List<OrderSocket>> = BehaviorProcessor.create()

    /**
     * Receives the clearOrders flag: true after a null parse result, false after a list was
     * published.
     */
    private val connectionRelay = BehaviorProcessor.create<Boolean>()

    private val paymentsRelay = BehaviorProcessor.create<PaymentsMessage>()

    /**
     * The pending reconnect timer; disconnect disposes and clears it when a socket is present.
     */
    private var retryDisposable: Disposable? = null

    private fun publishOrders(list: List<OrderSocket>) {

        ordersRelay.onNext(list)
        ordersState.value = list

    }

    /**
     * True empties both order holders before emitting; false only emits false and leaves the
     * orders unchanged.
     */
    private fun updateConnectionState(clearOrders: Boolean) {
        if (clearOrders) {
            ordersRelay.onNext(emptyList())
            ordersState.value = emptyList()
        }
        connectionRelay.onNext(clearOrders)
    }

    private fun publishPayment(value: PaymentsMessage) {
        paymentsRelay.onNext(value)
    }

    /**
     * Each identifier is itself a JSON string naming the channel, hence the escaped inner quotes;
     * nothing is sent while socket is null.
     */
    private fun subscribeChannels() {

        socket?.sendText(
            """{"identifier":"{\"channel\":\"ActiveOrdersChannel\"}",
     "command": "subscribe"}"""
        )
        socket?.sendText(
            """{"identifier":"{\"channel\":\"PaymentsChannel\"}",
    "command": "subscribe"}"""

        )

    }

    /**
     * Synchronized with disconnect and scheduleReconnect so two threads cannot both find a null
     * socket and open two connections.
     */
    @Synchronized
    private fun connect() {
        val factory = WebSocketFactory().setConnectionTimeout(10000)

        // An open or connecting socket is left alone, so repeated true loading values add no
        // connections.
        if (socket == null || socket?.state == WebSocketState.CLOSED) {
            try {

                socket =
                    factory.createSocket(ServerSettings.socketUrl("wss://mobileapi.app-backend.example/cable"))
                        .addHeader(
                            HeaderName.ACCESS_TOKEN.headerName(), tokenManager.accessToken
                        )
                        .addHeader(
                            "Origin",
                            "https://mobileapi.app-backend.example/"
                        )
                        .apply {
                            addListener(object :
                                WebSocketAdapter() {
                                override fun onConnected(
                                    webSocket: WebSocket?,
                                    headers: MutableMap<String, MutableList<String>>?
                                ) {
                                    super.onConnected(webSocket, headers)
                                    Timber.d("onConnected: ${webSocket?.isOpen}")
                                    if (webSocket != null) {
                                        analyticsManager.trackEvent("socket_connected")

                                    }

                                }


                                override fun onConnectError(
                                    webSocket: WebSocket?,
                                    exception: WebSocketException?,
                                ) {
                                    super.onConnectError(webSocket, exception)
                                    Timber.d("onConnectError: ${exception?.message}")
                                    // A null loading value counts as not true, so a retry needs a
                                    // true loading state and a user who is not logged out.
                                    val status = UiUtils.loadingState.value
                                    if (status == true && !tokenManager.isLoggedOut()) {
                                        scheduleReconnect()
                                    }
                                }

                                override fun onDisconnected(
                                    webSocket: WebSocket?,
                                    serverCloseFrame: WebSocketFrame?,
                                    clientCloseFrame: WebSocketFrame?,
                                    closedByServer: Boolean,
                                ) {
                                    super.onDisconnected(
                                        webSocket,
                                        serverCloseFrame,
                                        clientCloseFrame,
                                        closedByServer
                                    )
                                    if (webSocket != null) {
                                        analyticsManager.trackEvent("socket_disconnected")

                                    }
                                    Timber.d("onDisconnected: $closedByServer")
                                    val status = UiUtils.loadingState.value
                                    // disconnect drops this socket and its listeners first, so the
                                    // disconnect inside scheduleReconnect then finds null and does
                                    // nothing.
                                    if (status == true && !tokenManager.isLoggedOut()) {
                                        disconnect()
                                        scheduleReconnect()
                                    }
                                }

                                override fun onTextMessage(
                                    webSocket: WebSocket,
                                    text: String,
                                ) {
                                    // Frames that arrive after disconnect has nulled the field
                                    // close the old socket instead of being handled.
                                    if (socket == null) {
                                        webSocket.disconnect()
                                    } else {
                                        handleIncoming(text)
                                    }
                                }
                            })
                        }

                // Returns at once; the result arrives through onConnected or onConnectError.
                socket?.connectAsynchronously()
            } catch (ex: Exception) {
                // Exceptions while building or starting the socket are logged and recorded, and no
                // reconnect is scheduled for them.
                Timber.e(ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * For ids [3, 7] the data carries ids as the string "[3,7]" inside the escaped data string; an
     * empty list gives "[]".
     */
    private fun buildShownOrdersMessage(ids: List<Int>): String {
        return """{"identifier":"{\"channel\":\"ActiveOrdersChannel\"}",
        "command": "message",
        "data":"{\"action\":\"shown_orders\",\"ids\":\"[${ids.joinToString(",")}]\"}"}""".trimIndent()
    }


    /**
     * Only Wi-Fi, cellular or Ethernet count; no active network, no capabilities or another
     * transport gives false.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * The first matching branch wins: any text containing "ping" stops there, and an orders
     * subscription confirmation is handled before the ActiveOrdersChannel parse branch.
     */
    private fun handleIncoming(text: String) {
        when {
            text.contains("ping") -> {
                // While the loading state is false or null and the user is not logged out, a ping
                // closes the socket.
                val hasConnected = UiUtils.loadingState.value ?: false
                if (!hasConnected && !tokenManager.isLoggedOut()) {
                    disconnect()
                }
            }

            text.contains("welcome") -> {
                subscribeChannels()
            }

            text.contains("confirm_subscription") && text.contains("OrdersChannel") -> {
                requestOrderUpdate()
            }

            // Empty messages and "data" payloads on the orders channel are skipped
            text.contains("ActiveOrdersChannel") &&
                    !text.contains("\"message\":{}") &&
                    !text.contains("\"message\":{\"data\":{")
            -> {
                try {
                    val response =
                        Gson().fromJson(text, OrderLast::class.java)
                    // A null result clears the orders and emits true on connectionRelay; otherwise
                    // the list is published and false is emitted.
                    if (response != null) {
                        publishOrders(response.message.orders)
                        updateConnectionState(false)
                    } else {
                        updateConnectionState(true)
                    }
                } catch (ex: Exception) {
                    // On a parse failure, the held orders and the connection flag keep their
                    // previous values.
                    analyticsManager.trackError(
                        "Failed to parse message",
                        ErrorType.UNEXPECTED_RESPONSE,
                        null,
                        null,
                        null
                    )

                    Timber.e(ex)
                }
            }

            // Matches the escaped PaymentsChannel identifier as it appears in the raw text,
            // skipping its subscription confirmation.
            text.contains("identifier\":\"{\\\"channel\\\":\\\"PaymentsChannel\\\"}\"") && !text.contains("confirm_subscription") -> {
                try {
                    val response = Gson().fromJson(
                        text,
                        PaymentSocketModel::class.java
                    )
                    publishPayment(response.paymentsMessage)
                } catch (ex: Exception) {
                    analyticsManager.trackError(
                        "Failed to parse message",
                        ErrorType.UNEXPECTED_RESPONSE,
                        null,
                        null,
                        null
                    )
                    Timber.e(ex)
                }
            }
            text.contains("unauthorized") -> {
                Timber.w("unauthorized socket")
            }
        }
    }

    fun sendShownOrders(ids: List<Int>) {
        val message = buildShownOrdersMessage(ids)
        socket?.sendText(message)
    }

    /**
     * Reads the last list in ordersRelay; before any publish, or after the orders were cleared,
     * this is false.
     */
    fun hasActiveOrders(): Boolean {
        return ordersRelay.value?.any {
            it.statusOrder == LeaseStatus.ACTIVE.value()
        } ?: false
    }

    /**
     * Acts only while no socket exists: replaces UiUtils.loadingState with a new StateSubject from
     * UiUtils.loading and handles its values on the io scheduler, with true connecting, false
     * disconnecting and other values ignored.
     */
    fun observeAuthAndConnect() {
        if (socket == null) {
            UiUtils.loadingState =
                StateSubject(UiUtils.loading)
            UiUtils.loadingState.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    when (it) {
                        true -> {
                            connect()
                        }

                        false -> {
                            disconnect()
                        }

                        else -> {}
                    }
                }

        }

    }

    /**
     * Does nothing when socket is null; otherwise cancels a pending retry, closes the socket,
     * removes its listeners and nulls the field so connect builds a new one.
     */
    @Synchronized
    fun disconnect() {
        if (socket != null) {
            retryDisposable?.dispose()
            retryDisposable = null
            socket?.disconnect()
            socket?.clearListeners()
            socket = null
        }
    }

    /**
     * Sends the get_order action on the orders channel; handleIncoming calls it once the orders
     * subscription is confirmed.
     */
    fun requestOrderUpdate() {
        socket?.sendText(
            """{"identifier":"{\"channel\":\"ActiveOrdersChannel\"}",
        "command": "message","data":"{\"action\":\"get_order\"}"}"""
        )
    }

    val connectionFlow: Flowable<Boolean>
        get() = connectionRelay

    val ordersFlowable: Flowable<List<OrderSocket>>
        get() = ordersRelay

    /**
     * True while the orders on the socket include a newly created one (status new), false once
     * none is new; repeats of the same value are dropped.
     */
    fun observeNewOrder(): Flowable<Boolean> =
        ordersRelay.map { orders -> orders.any { it.statusOrder == LeaseStatus.NEW.key } }
            .distinctUntilChanged()

    val paymentsFlow: Flowable<PaymentsMessage>
        get() = paymentsRelay

    /**
     * Closes the current socket, then after 5000 ms connects only if Wi-Fi, cellular or Ethernet
     * is up, the user is not logged out, loading is true and no socket appeared meanwhile; the
     * timer fires once, so a failed check ends this attempt.
     */
    @Synchronized
    fun scheduleReconnect() {
        disconnect()
        retryDisposable = Flowable.timer(5_000L, TimeUnit.MILLISECONDS)
            .filter {
                val network = isNetworkConnected(context)
                val token = tokenManager.isLoggedOut()
                val status = UiUtils.loadingState.value

                network && !token && (status == true && socket == null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                Timber.w("reconnect *****************")
                retryDisposable?.dispose()
                connect()
            }

    }


}
