/*
 * Sends one JSON-RPC request in Kotlin suspend form: the continuation resumes with a Flow of
 * responses, or the call returns that Flow directly.
 */
package ru.sytetor.android.network.jsonrpc;

import kotlin.coroutines.Continuation;

import ru.sytetor.android.network.jsonrpc.model.protocole.JsonRpcRequestProtocole;
import ru.sytetor.android.network.jsonrpc.model.protocole.JsonRpcResponseProtocole;

import kotlinx.coroutines.flow.Flow;
public interface JsonRpcClient {
   Object call(JsonRpcRequestProtocole request, Continuation<? super Flow<JsonRpcResponseProtocole>> continuation);
}
