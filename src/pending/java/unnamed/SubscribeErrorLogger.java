package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Terminal error handler. It only logs, so the Single's emitter is never told of the failure.
 */
final class SubscribeErrorLogger extends Lambda implements Function1 {
    public static final SubscribeErrorLogger INSTANCE = new SubscribeErrorLogger();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Logger2.INSTANCE.d(it);
    }

    SubscribeErrorLogger() {
        super(1);
    }
}
