/*
 * Logs a throwable at debug level through Timber and returns Unit, so it can act as a one-argument
 * Kotlin function. findNearestAddress attaches this singleton with doOnError on the location
 * stream, and errors still pass downstream after logging.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class DoOnErrorLogger extends Lambda implements Function1 {
    public static final DoOnErrorLogger INSTANCE = new DoOnErrorLogger();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    DoOnErrorLogger() {
        super(1);
    }
}
