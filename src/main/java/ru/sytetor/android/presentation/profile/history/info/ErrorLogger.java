/*
 * Logs a failure's localized message through AppLogger; OrderInfoPresenter passes the shared
 * INSTANCE when it loads order details.
 */
package ru.sytetor.android.presentation.profile.history.info;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppLogger;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object error) {
        // The argument is cast to Throwable, so any other argument throws ClassCastException; the
        // logged message may be null for a throwable without one.
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLogger.Companion.error(it.getLocalizedMessage());
    }

    ErrorLogger() {
        super(1);
    }
}
