/*
 * Shared error callback that logs the throwable at debug level through Timber and returns Unit.
 * The generic overload casts first. It is the onError default for view-scoped Observable
 * subscriptions when mask bit 2 is set.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class LogViewObservableError extends Lambda implements Function1 {
    public static final LogViewObservableError INSTANCE = new LogViewObservableError();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    LogViewObservableError() {
        super(1);
    }
}
