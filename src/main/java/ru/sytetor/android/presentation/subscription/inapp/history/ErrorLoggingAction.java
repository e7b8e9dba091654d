/*
 * Kotlin function of one argument that logs a Throwable through AppLogger and returns Unit. The
 * history presenter passes the shared INSTANCE as its error handler.
 */
package ru.sytetor.android.presentation.subscription.inapp.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppLogger;

final class ErrorLoggingAction extends Lambda implements Function1 {
    public static final ErrorLoggingAction INSTANCE = new ErrorLoggingAction();
    ErrorLoggingAction() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null error throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(th, "it");
        AppLogger.Companion.error(th);
    }
}
