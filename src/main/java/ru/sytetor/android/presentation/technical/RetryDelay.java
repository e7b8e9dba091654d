/*
 * Singleton notification handler for retryWhen that lets a failed status request subscribe again
 * after a delay.
 */
package ru.sytetor.android.presentation.technical;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
final class RetryDelay extends Lambda<ObservableSource<?>> implements Function1<Observable<Throwable>, ObservableSource<?>> {
    public static final RetryDelay INSTANCE = new RetryDelay();

    RetryDelay() {
        super(1);
    }

    // Retries once, 5 seconds after the first error
    @Override
    public final ObservableSource<?> invoke(Observable<Throwable> t) {
        Intrinsics.checkNotNullParameter(t, "t");

        // After the first error, the handler completes, so a second error from the same request
        // ends it with completion rather than an error.
        return t.take(1L).delay(5L, TimeUnit.SECONDS);
    }

}
