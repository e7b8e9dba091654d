/*
 * Shared error callback that logs the throwable at debug level through Timber and returns Unit.
 * The generic overload casts first. It is the Flowable onError default for mask bit 2.
 */
package ru.sytetor.android.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class LogFlowableError extends Lambda implements Function1 {
    public static final LogFlowableError INSTANCE = new LogFlowableError();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    LogFlowableError() {
        super(1);
    }
}
