/*
 * Shared error callback that logs the throwable at debug level through Timber and returns Unit.
 * The generic overload casts first. It is the Single onError default for mask bit 1.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class LogSingleError extends Lambda implements Function1 {
    public static final LogSingleError INSTANCE = new LogSingleError();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    LogSingleError() {
        super(1);
    }
}
