package ru.sytetor.android.presentation.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.Logger2;

/**
 * Shared stateless error callback that logs through Logger2. An argument that is not a Throwable
 * fails the cast.
 */
final class ErrorLogger extends Lambda implements Function1 {

    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Logger2.Companion.error(th);
    }

    ErrorLogger() {
        super(1);
    }
}
