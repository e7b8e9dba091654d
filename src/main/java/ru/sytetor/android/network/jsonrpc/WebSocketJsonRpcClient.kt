/*
 * Sends JSON-RPC requests over a clustering socket and pairs each with its reply. call serializes
 * the request with the injected Gson and sends it, then responses reads the socket's incoming
 * messages, parses each into a response object and keeps the first whose id matches the request's.
 * Any failure in call is rethrown as NetworkRequestException.
 */
package ru.sytetor.android.network.jsonrpc

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber
import unnamed.ClusteringSocket
import ru.sytetor.android.network.jsonrpc.model.exception.NetworkRequestException
import ru.sytetor.android.network.jsonrpc.model.protocole.JsonRpcRequestProtocole
import ru.sytetor.android.network.jsonrpc.model.protocole.JsonRpcResponseProtocole

class WebSocketJsonRpcClient(
    private val webSocket: ClusteringSocket,
    private val gson:Gson
) : JsonRpcClient {

    // Мапим ответ на запрос
    private suspend fun responses(id:String): JsonRpcResponseProtocole = webSocket.observeSocketFlowMessage()
        .map { it:String -> // Преобразование из при помощи Gson в JsonRpcResponseProtocole
            Gson().fromJson(it, JsonRpcResponseProtocole::class.java)
        }
        .filter {
            // Only the reply carrying the request's id passes, and first() stops collecting the
            // socket once it arrives.
            it.id == id
        }
        .catch { e: Throwable -> Timber.e("Map from Json Exception $e") }
        .flowOn(Dispatchers.Default)
        .first()


    override suspend fun call(protocole: JsonRpcRequestProtocole): Flow<JsonRpcResponseProtocole> {
            // Nothing is sent until the returned flow is collected, and the send and wait then run
            // on Dispatchers.IO.
            return flow<JsonRpcResponseProtocole> {
                val message = gson.toJson(protocole)
                webSocket.sendMessage(message)
                // Suspends until the matching reply arrives and emits it as the flow's single
                // value.
                this.emit(responses(protocole.id))
            }
                .flowOn(Dispatchers.IO)
                .catch {e -> throw NetworkRequestException("Network error: ${e.message}", e) }
    }

}
