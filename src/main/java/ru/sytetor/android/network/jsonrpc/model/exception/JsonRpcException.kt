/*
 * Unchecked exception that carries a JSON-RPC error message, its code and optional data.
 */
package ru.sytetor.android.network.jsonrpc.model.exception

data class JsonRpcException(
    override val message: String,
    val code: Int,
    val data: Any?,
) : RuntimeException(message)
