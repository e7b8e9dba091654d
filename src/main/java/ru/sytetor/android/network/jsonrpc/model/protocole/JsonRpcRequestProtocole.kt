/*
 * Describes one JSON-RPC call, identified by id, whose params stay empty unless given.
 */
package ru.sytetor.android.network.jsonrpc.model.protocole

data class JsonRpcRequestProtocole(
    val id: String,
    val method: String,
    val params: List<Map<String, Any?>> = emptyList(),
    // По умолчанию 2.0
    val jsonrpc: String = "2.0",
)
