package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import spay.sdk.api.PaymentResult;
import spay.sdk.api.model.SPaymentRequest;

/**
 * Handles a payment result as a one-argument Kotlin function. It casts the argument to
 * PaymentResult, rejects null through Intrinsics and passes the result to the request's callback.
 * Then, when paymentSdk.e_3 is non-null, it tracks a TouchEvent for PayMethod.MACPay with
 * TouchType.MAC. Unit is returned.
 */
public final class PaymentResultHandler extends Lambda implements Function1 {
    public final SPaymentRequest request;
    public final spay.sdk.c paymentSdk;

    public PaymentResultHandler(SPaymentRequest request, spay.sdk.c paymentSdk) {
        super(1);
        this.request = request;
        this.paymentSdk = paymentSdk;
    }

    @Override
    public final Object invoke(Object result) {
        PaymentResult paymentResult = (PaymentResult) result;

        Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");

        request.getCallback().invoke(paymentResult);

        // Tracking is skipped when e_3 is null, and the callback has already run either way.
        Settings2 settings = paymentSdk.e_3;
        if (settings != null) {
            settings.track(
                    new TouchEvent(PayMethod.MACPay, null, TouchType.MAC, null, null,
                            null, null, 122));
        }

        return Unit.INSTANCE;
    }
}
