package ru.sytetor.android.presentation.orderfinish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import unnamed.AppLogger;

/**
 * Passes stream errors to the error method of the logger given at construction, cast to
 * AppLogger.
 */
final class ErrorHandler extends FunctionReference implements Function1 {
    ErrorHandler(Object logger) {
        super(1, logger, AppLogger.Companion.class, "error", "error(Ljava/lang/Throwable;)V", 0);
    }

    public Object invoke(final Object throwable) {
        this.logError((Throwable)throwable);
        return Unit.INSTANCE;
    }

    public final void logError(final Throwable throwable) {
        ((AppLogger.Companion) this.receiver).error(throwable);
    }
}
