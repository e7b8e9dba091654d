/*
 * Kotlin one-argument function used as RxJava's global error consumer. It only prints an
 * UndeliverableException and forwards every other throwable to the current thread's
 * uncaught-exception handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.exceptions.UndeliverableException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class RxErrorConsumer extends Lambda implements Function1 {
   public static final RxErrorConsumer INSTANCE = new RxErrorConsumer();

   @Override public Object invoke(Object error) {
      this.invoke((Throwable)error);
      return Unit.INSTANCE;
   }

   /**
    * Printing here keeps undeliverable errors away from the thread handler, which the else branch
    * would otherwise reach.
    */
   public final void invoke(Throwable it) {
      if (it instanceof UndeliverableException) {
         it.printStackTrace();
      } else {
         UncaughtErrorHandler handler = UncaughtErrorHandler.INSTANCE;
         Intrinsics.checkNotNull(it);
         UncaughtErrorHandler.reportUncaught(handler, it);
      }
   }

   RxErrorConsumer() {
      super(1);
   }
}
