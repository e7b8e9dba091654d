/*
 * Shared singleton error handler that passes each Throwable to AppLogger.Companion.error; the
 * presenter uses it as the error callback of its status polling.
 */
package ru.sytetor.android.presentation.technical;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppLogger;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    /**
     * A null throwable is rejected before logging.
     */
    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLogger.Companion.error(it);
    }

    ErrorLogger() {
        super(1);
    }

}
