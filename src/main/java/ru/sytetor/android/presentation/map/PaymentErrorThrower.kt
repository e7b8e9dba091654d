/*
 * Throws an ApiException carrying the gateway message's error whenever one is present; a message
 * whose error is null passes without effect.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.network.socket.model.payments_v2.PaymentsGatewayMessage

internal val PaymentErrorThrower: (PaymentsGatewayMessage) -> Unit = { gatewayMessage ->
    gatewayMessage.error?.let {
        val e = ApiException()
        e.error = it
        throw e
    }
}
