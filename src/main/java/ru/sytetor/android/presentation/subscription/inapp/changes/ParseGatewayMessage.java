/*
 * Parses one raw socket message into a payment gateway message: Gson reads the JSON as a
 * PaymentGatewaySocketModel, and its inner PaymentsGatewayMessage is returned. startCardPayment
 * uses the shared instance as a Flowable map step, so invalid JSON makes Gson throw and that
 * stream fail.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.socket.model.payments_v2.PaymentGatewaySocketModel;
import ru.sytetor.android.network.socket.model.payments_v2.PaymentsGatewayMessage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ParseGatewayMessage extends Lambda<PaymentsGatewayMessage> implements Function1<String, PaymentsGatewayMessage> {
    public static final ParseGatewayMessage instance = new ParseGatewayMessage();
    ParseGatewayMessage() {
        super(1);
    }

    @Override
    public final PaymentsGatewayMessage invoke(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "it");
        PaymentGatewaySocketModel model = new Gson().fromJson(msg, PaymentGatewaySocketModel.class);
        return model.getPaymentsGatewayMessage();
    }
}
