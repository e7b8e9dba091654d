package ru.sytetor.android.presentation.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.AppLogger;

/**
 * Shared stateless error callback that logs through AppLogger. An argument that is not a Throwable
 * fails the cast.
 */
final class ErrorLogger extends Lambda implements Function1 {

    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        AppLogger.Companion.error(th);
    }

    ErrorLogger() {
        super(1);
    }
}
