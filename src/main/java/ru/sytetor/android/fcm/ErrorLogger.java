/*
 * Adapts Timber error logging to a one-argument Kotlin function, so the shared instance can serve
 * as an RxJava error callback. It casts its argument to Throwable and returns Unit.
 */
package ru.sytetor.android.fcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class ErrorLogger extends Lambda implements Function1 {

    public static final ErrorLogger instance = new ErrorLogger();

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    ErrorLogger() {
        super(1);
    }

}
