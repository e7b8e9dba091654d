/*
 * Error callback for the openVendingMapScreen chain; it only logs the throwable at debug level
 * through Timber, and that chain's doFinally still posts the vending command.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LogErrorHandler2 extends Lambda implements Function1 {
    public static final LogErrorHandler2 INSTANCE = new LogErrorHandler2();

    LogErrorHandler2() { super(1); }

    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.d(throwable);
    }
}
