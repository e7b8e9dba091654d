package ru.sytetor.android.presentation.payment.takebank;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BoundMethodReference;
import unnamed.Logger;

/**
 * Sends stream errors to the bound receiver so they are logged instead of being lost.
 */
final class ErrorForwarder extends BoundMethodReference implements Function1<Throwable, Unit> {

    ErrorForwarder(Object p1) {
        super(1, p1, Logger.PaymentErrorTracker.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Throwable p1) {
        forward(p1);
        return Unit.INSTANCE;
    }

    public final void forward(Throwable p1) {
        ((Logger.PaymentErrorTracker) this.receiver).logError(p1);
    }

}
