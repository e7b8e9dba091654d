/*
 * Wraps the logger's error method as a one-argument Kotlin function, so the presenter can pass it
 * as the RxJava error callback. invoke casts its argument to Throwable and forwards it to the
 * bound logger.
 */
package ru.sytetor.android.presentation.payment.takebank;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.AppLogger;

final class ErrorForwarder extends FunctionReferenceImpl implements Function1 {

    ErrorForwarder(Object logger) {
        super(1, logger, AppLogger.Companion.class, "error", "error(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object throwable) {
        forward((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void forward(Throwable throwable) {
        ((AppLogger.Companion) this.receiver).error(throwable);
    }

}
