package ru.sytetor.android.presentation.payment.takebank;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.AppLogger;

/**
 * Sends stream errors to the bound receiver so they are logged instead of being lost.
 */
final class ErrorForwarder extends FunctionReferenceImpl implements Function1 {

    ErrorForwarder(Object p1) {
        super(1, p1, AppLogger.Companion.class, "error", "error(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        forward((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void forward(Throwable p1) {
        ((AppLogger.Companion) this.receiver).error(p1);
    }

}
