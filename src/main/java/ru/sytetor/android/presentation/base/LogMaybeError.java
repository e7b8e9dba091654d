/*
 * Shared error callback that logs the throwable at debug level through Timber and returns Unit.
 * The generic overload casts first. It is the Maybe onError default for mask bit 2.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class LogMaybeError extends Lambda implements Function1 {
    public static final LogMaybeError INSTANCE = new LogMaybeError();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    LogMaybeError() {
        super(1);
    }
}
