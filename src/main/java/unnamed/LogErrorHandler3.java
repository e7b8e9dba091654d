/*
 * Error callback for the trackPromoLink chain; it logs the throwable at Timber debug level, while
 * the campaign stays saved and doFinally still posts the nav_map command.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LogErrorHandler3 extends Lambda implements Function1 {
    public static final LogErrorHandler3 INSTANCE = new LogErrorHandler3();

    LogErrorHandler3() { super(1); }

    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.d(throwable);
    }
}
