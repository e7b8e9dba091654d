/*
 * Parses a JSON string into PaymentGatewaySocketModel and returns its payments gateway message.
 */
package ru.sytetor.android.presentation.map

import com.google.gson.Gson
import ru.sytetor.android.network.socket.model.payments_v2.PaymentGatewaySocketModel
import ru.sytetor.android.network.socket.model.payments_v2.PaymentsGatewayMessage

/**
 * A new Gson instance is created on every call, and malformed JSON makes fromJson throw.
 */
internal val PaymentGatewayParser: (String) -> PaymentsGatewayMessage = { string ->
    Gson().fromJson(string, PaymentGatewaySocketModel::class.java).paymentsGatewayMessage
}
