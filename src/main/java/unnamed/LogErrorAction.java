/*
 * The shared default error callback for safeSubscribe$default: it logs the throwable at debug
 * level with Timber and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class LogErrorAction extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final LogErrorAction INSTANCE = new LogErrorAction();

   LogErrorAction() {
      super(1);
   }

   public final void invoke(Throwable throwable) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "");
      timber.log.Timber.d(throwable);
   }

   /**
    * The generic Function1 entry point casts its argument to Throwable, so any other type fails
    * with ClassCastException.
    */
   public Object invoke(Object arg) {
      invoke((Throwable) arg);
      return Unit.INSTANCE;
   }
}
