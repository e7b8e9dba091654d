/*
 * Holds the error object of a JSON-RPC reply: message, code and optional data.
 */
package ru.sytetor.android.network.jsonrpc.model.protocole

data class JsonRpcErrorProtocole(
    val message: String,
    val code: Int,
    val data: Any?,
)
