/*
 * The terminal error consumer in findNearestAddress's subscribe call. It only logs through Timber
 * at debug level and gives the Single's emitter no error signal.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class SubscribeErrorLogger extends Lambda implements Function1 {
    public static final SubscribeErrorLogger INSTANCE = new SubscribeErrorLogger();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it);
    }

    SubscribeErrorLogger() {
        super(1);
    }
}
