/*
 * Singleton one-argument callback that logs the Throwable it receives through Timber at error
 * level and returns Unit; MainMenuPresenter passes it to doOnError.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();


    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }



    ErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable e) {
        Timber.e(e);
    }
}
