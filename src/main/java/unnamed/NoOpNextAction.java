/*
 * The shared callback that ignores every emitted item, used as the default onNext in
 * safeSubscribe$default; invoke calls the empty run and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpNextAction extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final NoOpNextAction INSTANCE = new NoOpNextAction();

   NoOpNextAction() {
      super(1);
   }

   public final void run(Object any) {
   }

   public Object invoke(Object arg) {
      run(arg);
      return Unit.INSTANCE;
   }
}
