package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class LogErrorAction extends f83 implements Function1 {
   public static final LogErrorAction INSTANCE = new LogErrorAction();

   LogErrorAction() {
      super(1);
   }

   public final void invoke(Throwable throwable) {
      qx2.f(throwable, "");
      t67.a.d(throwable);
   }

   public Object invoke(Object arg) {
      invoke((Throwable) arg);
      return Unit.INSTANCE;
   }
}
