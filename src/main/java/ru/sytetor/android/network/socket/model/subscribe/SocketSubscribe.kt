/*
 * Serializable socket message whose identifier defaults to the PaymentsGatewayChannel channel
 * while the command starts null.
 */
package ru.sytetor.android.network.socket.model.subscribe

import kotlinx.serialization.Serializable

@Serializable
class SocketSubscribe(
    var identifier: Identifier? = Identifier(channel = "PaymentsGatewayChannel"),
    var command: String? = null
)
