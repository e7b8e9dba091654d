/*
 * Holds a JSON-RPC reply by id, with a nullable raw Gson result and a nullable error.
 */
package ru.sytetor.android.network.jsonrpc.model.protocole

import com.google.gson.JsonElement

data class JsonRpcResponseProtocole(
    val id: String,
    val result: JsonElement?,
    val error: JsonRpcErrorProtocole?,
)
