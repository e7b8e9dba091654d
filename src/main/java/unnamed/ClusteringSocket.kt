/*
 * Keeps one WebSocket connection, opens it off the main thread and republishes each incoming text
 * message through a StateFlow whose empty values callers never see. connect and network changes
 * both lead to connectSocket on the io scheduler, which first drops any open socket, while a
 * network loss closes it. A message sent while no socket is open waits in pendingMessage and goes
 * out from onConnected. After a disconnect of the current socket it reconnects only while
 * UiUtils.loadingState holds true.
 */
package unnamed

import android.annotation.SuppressLint
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.IOException
import timber.log.Timber

class ClusteringSocket {
    private var socket: WebSocket? = null
    private var pendingMessage: String? = null
    /**
     * Starts empty, which observeSocketFlowMessage filters out; as a StateFlow it skips a message
     * equal to the last one.
     */
    private val messageState = MutableStateFlow("")
    private val messageFlow: StateFlow<String> = messageState

    private fun connectSocket() {
        val socketFactory = WebSocketFactory().setConnectionTimeout(
            10000
        )
        // An already open connection is dropped before a new one is created
        if (socket != null && socket!!.isOpen) {
            closeSocket()
        }
        try {
            socket = socketFactory.createSocket(ServerSettings.socketUrl("wss://mobileapi.vendor.example/gw/locus/ws"))
            socket?.addListener(object : WebSocketAdapter() {
                override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
                    super.onConnected(websocket, headers)
                    // Deliver a message that was queued while the socket was not open
                    if (pendingMessage != null) {
                        websocket?.sendText(pendingMessage)
                        pendingMessage = null
                    }
                }

                override fun onTextMessage(websocket: WebSocket, message: String) {
                    // A null socket means closeSocket already ran, so the message is dropped and
                    // its connection asked to close.
                    if (socket == null) {
                        websocket.sendClose()
                    } else {
                        publish(message)
                    }
                }

                override fun onDisconnected(
                    websocket: WebSocket?,
                    serverCloseFrame: WebSocketFrame?,
                    clientCloseFrame: WebSocketFrame?,
                    closedByServer: Boolean
                ) {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
                    Timber.d("onDisconnected: $closedByServer")
                    // The identity check ignores disconnects of sockets already replaced or
                    // cleared by closeSocket.
                    if (UiUtils.loadingState.value == true && websocket === socket) {
                        closeSocket()
                        ensureConnected()
                    }
                }
            })
            // Blocks until the handshake ends or 10000 ms pass; on failure socket stays set but
            // not open, so ensureConnected retries later.
            socket?.connect()
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: WebSocketException) {
            Timber.e(e)
        }
    }

    private fun closeSocket() {
        if (socket != null) {
            socket?.disconnect()
            socket?.sendClose()
            // The listeners compare against this field to tell a closed connection from the
            // current one.
            socket = null
        }
    }

    private fun publish(s: String) {
        messageState.value = s
    }

    private fun ensureConnected() {
        if (socket == null || (socket != null && !socket!!.isOpen)) {
            connectSocket()
        }
    }

    /**
     * Opens the connection unless one is already open. The connect blocks until the handshake is
     * done, so it runs on the io scheduler: the map presenter calls this on the main thread.
     */
    fun connect() {
        Schedulers.io().scheduleDirect { ensureConnected() }
    }

    @SuppressLint("CheckResult")
    fun observeConnectivity() {
        // Each call adds another observer that is never removed; a null value does nothing.
        NetworkStatus.state.current().observeForever { available: Boolean? ->
            if (available == true) {
                // Uses connectSocket, so an already open connection is replaced when the network
                // returns.
                Schedulers.io().scheduleDirect { connectSocket() }
            } else if (available == false) {
                closeSocket()
            }
        }
    }

    fun observeSocketFlowMessage(): Flow<String> {
        return NonEmptyStringFlow(messageFlow)
    }

    fun sendMessage(message: String) {
        if (socket != null && socket!!.isOpen) {
            socket?.sendText(message)
        } else {
            // Only the latest unsent message is kept; an earlier pending one is overwritten.
            pendingMessage = message
        }
    }
}
