package ru.sytetor.android.network.jsonrpc.model.protocole

import unnamed.k13

/**
 * Both result and error are nullable, so callers must check each.
 */
data class JsonRpcResponseProtocole(
    val id: String,
    val result: k13?,
    val error: JsonRpcErrorProtocole?,
)
