/*
 * Keeps one WebSocket to the server, subscribes to a named channel once the server greets it, and
 * republishes matching messages to two outputs: an Rx PublishProcessor and a Kotlin StateFlow.
 * connect stores the request id, tears down any old socket and opens a new one asynchronously with
 * the access token header, and each incoming text goes through processMessage. disconnect drops
 * the socket and pushes an empty string to both outputs; getFilteredMessages filters that out,
 * while the state flow keeps it as its value. An unauthorized reply clears the token, disconnects
 * and reconnects with the last request id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;

public class CableSocketClient {
    private final String channelIdentifier;
    private final String channelName;
    private final FirebaseCrashlytics crashlytics;
    private final Map<String, String> headers;
    /**
     * Read-only view over messageState, so outside code can collect messages but never set them.
     */
    private final StateFlow<String> messageFlow;
    /**
     * Starts as an empty string, holds the latest channel message, and is reset to empty on
     * disconnect.
     */
    private MutableStateFlow<String> messageState;
    private PublishProcessor<String> messageSubject;
    /**
     * Set by connect and reused by reconnectIfNeeded; while it is null, no reconnect happens.
     */
    private String requestId;
    /**
     * Null while disconnected; the socket listener checks this to drop messages from a socket
     * already torn down.
     */
    private WebSocket socket;
    private final TokenManager tokenManager;
    public CableSocketClient(TokenManager tokenManager, String channel, String channelIdentifier, Map<String, String> map, FirebaseCrashlytics crashlytics) {
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(channelIdentifier, "channelIdentifier");
        Intrinsics.checkNotNullParameter(map, "headersMap");
        Intrinsics.checkNotNullParameter(crashlytics, "firebaseCrashlytics");
        this.tokenManager = tokenManager;
        this.channelName = channel;
        this.channelIdentifier = channelIdentifier;
        Map<String, String> headers = map;
        this.headers = headers;
        this.crashlytics = crashlytics;
        PublishProcessor<String> create = PublishProcessor.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.messageSubject = create;
        MutableStateFlow<String> stateFlowOf = FlowUtils.stateFlowOf("");
        this.messageState = stateFlowOf;
        this.messageFlow = FlowKt.asStateFlow(stateFlowOf);
    }

    /**
     * Lets the Rx filter call a Kotlin Function1 by invoking it and unboxing its Boolean result.
     */
    private static final boolean matchesFilter(Function1 predicate, Object value) {
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (Boolean) predicate.invoke(value);
    }

    @SuppressLint({"CheckResult"})
    private void processMessage(String message) {
        // The checks are substring matches on the raw text, tried in this order, and the first
        // match wins; a message containing both "ping" and the channel identifier is dropped here.
        if (message.contains("ping")) {
            return;
        }
        if (message.contains("welcome")) {
            // The identifier is a JSON string nested inside JSON, hence the escaped quotes; it
            // carries the channel name and the request id stored by connect.
            String subscribeCommand = "{\"identifier\":\"{\\\"channel\\\":\\\"" + this.channelName + "\\\",\\\"request_id\\\":\\\"" + this.requestId + "\\\"}\",\n    \"command\": \"subscribe\"}";
            WebSocket webSocket = this.socket;
            // If disconnect has already cleared the socket, the subscribe command is skipped
            // without error.
            if (webSocket != null) {
                webSocket.sendText(subscribeCommand);
            }
        } else if (message.contains(this.channelIdentifier) && !message.contains("confirm_subscription")) {
            Timber.d(message);
            emitMessage(message);
        } else if (message.contains("unauthorized")) {
            Timber.d("unauthorized socket");
            this.crashlytics.log("unouthorized socket");
            // The order matters: disconnect sets socket to null but keeps requestId, which is
            // exactly what reconnectIfNeeded needs before it calls connect again.
            this.tokenManager.clear();
            disconnect();
            reconnectIfNeeded();
        }
    }

    private void emitMessage(String messageText) {
        // Both outputs get the message, but StateFlow skips a value equal to its current one, so
        // two identical messages in a row reach Rx subscribers twice and flow collectors once.
        this.messageSubject.onNext(messageText);
        this.messageState.setValue(messageText);
    }

    public final void connect(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
        // The connection timeout is 10000 ms, that is 10 seconds.
        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(10000);
        WebSocket webSocket = this.socket;
        // Any old socket, open or still connecting, is torn down before the new one replaces it.
        if (webSocket != null) {
            disconnect();
        }
        try {
            WebSocket newSocket = factory.createSocket(ServerSettings.socketUrl("wss://mobileapi.charger.example/cable")).addHeader(HeaderName.ACCESS_TOKEN.headerName(), this.tokenManager.getAccessToken()).addHeader(HeaderName.ORIGIN.headerName(), "https://mobileapi.charger.example/");
            this.socket = newSocket;
            if (newSocket != null) {
                newSocket.addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(WebSocket websocket, String message) throws Exception {
                        Intrinsics.checkNotNullParameter(websocket, "websocket");
                        Intrinsics.checkNotNullParameter(message, "message");
                        // A null field means disconnect ran while this message was in flight, so
                        // the delivering socket is closed instead of being processed.
                        if (CableSocketClient.this.socket == null) {
                            websocket.disconnect();
                        } else {
                            CableSocketClient.this.processMessage(message);
                        }
                    }
                });
            }
            WebSocket webSocket2 = this.socket;
            if (webSocket2 != null) {
                // connectAsynchronously returns at once; only the IOException from creating the
                // socket reaches the catch below.
                webSocket2.connectAsynchronously();
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Does nothing when already disconnected, so the empty reset value is emitted once per socket,
     * and listeners are cleared first so the old socket's callbacks stop reaching processMessage.
     */
    public final void disconnect() {
        WebSocket webSocket = this.socket;
        if (webSocket != null) {
            if (webSocket != null) {
                webSocket.clearListeners();
            }
            WebSocket webSocket2 = this.socket;
            if (webSocket2 != null) {
                webSocket2.disconnect();
            }
            this.socket = null;
            // The empty string acts as a reset marker: getFilteredMessages hides it, while
            // messageFlow exposes it as its current value.
            this.messageSubject.onNext("");
            this.messageState.setValue("");
        }
    }

    public final StateFlow<String> getMessageFlow() {
        return this.messageFlow;
    }

    /**
     * Each call wraps the same processor in a new filter; a PublishProcessor does not replay, so a
     * subscriber sees only messages emitted after it subscribes.
     */
    public final Flowable<String> getFilteredMessages() {
        Function1 predicate = NonEmptyStringPredicate.INSTANCE;
        Flowable<String> flowable = this.messageSubject.filter(o -> matchesFilter(predicate, o));
        Intrinsics.checkNotNullExpressionValue(flowable, "filter(...)");
        return flowable;
    }

    /**
     * Reconnects only when there is no socket and connect has stored a request id before.
     */
    public final void reconnectIfNeeded() {
        if (this.socket == null) {
            String lastRequestId = this.requestId;
            if (lastRequestId != null) {
                Intrinsics.checkNotNull(lastRequestId);
                connect(lastRequestId);
            }
        }
    }

    /**
     * After this, reconnectIfNeeded does nothing until connect runs again; an open socket stays
     * open.
     */
    public final void clearRequestId() {
        this.requestId = null;
    }
}
