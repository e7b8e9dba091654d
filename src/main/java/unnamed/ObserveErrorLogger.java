/*
 * Logs, at debug level through Timber, errors that reach the doOnError placed after the scheduler
 * switches in findNearestAddress. It is a shared singleton that returns Unit so it fits a Kotlin
 * function type.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class ObserveErrorLogger extends Lambda implements Function1 {
    public static final ObserveErrorLogger INSTANCE = new ObserveErrorLogger();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    ObserveErrorLogger() {
        super(1);
    }
}
