/*
 * The shared do-nothing completion callback used as the default onComplete in
 * safeSubscribe$default; invoke runs the empty run and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpCompleteAction extends kotlin.jvm.internal.Lambda implements Function0 {
   public static final NoOpCompleteAction INSTANCE = new NoOpCompleteAction();

    NoOpCompleteAction() {
        super(0);
    }

   public Object invoke() {
      run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }
}
