package ru.sytetor.android.network.jsonrpc.model.exception

/**
 * A JSON-RPC call that got no reply: the socket send or the wait for the matching response failed.
 */
class NetworkRequestException(
    override val message: String,
    override val cause: Throwable?,
) : RuntimeException(message, cause)
