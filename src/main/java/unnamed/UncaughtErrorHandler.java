/*
 * Singleton that routes throwables to the calling thread's uncaught-exception handler. It also
 * installs RxErrorConsumer as RxJava's global error handler, so every error RxJava passes to that
 * plugin goes through RxErrorConsumer first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function1;

public final class UncaughtErrorHandler {
   public static final UncaughtErrorHandler INSTANCE = new UncaughtErrorHandler();

   private UncaughtErrorHandler() {
   }

   public static final void reportUncaught(UncaughtErrorHandler handler, Throwable t) {
      handler.sendToUncaughtHandler(t);
   }

   private final void sendToUncaughtHandler(Throwable t) {
      Thread thread = Thread.currentThread();
      Thread.UncaughtExceptionHandler exceptionHandler = thread.getUncaughtExceptionHandler();
      // When the lookup returns null, the throwable is dropped without being reported anywhere.
      if (exceptionHandler != null) {
         exceptionHandler.uncaughtException(thread, t);
      }
   }

   private static final void invokeHandler(Function1 handler, Object error) {
      Intrinsics.checkNotNullParameter(handler, "$tmp0");
      handler.invoke(error);
   }

   /**
    * RxJavaPlugins holds a single error handler, so each call replaces the one set before.
    */
   public final void installRxErrorHandler() {
      Function1 handler = RxErrorConsumer.INSTANCE;
      RxJavaPlugins.setErrorHandler(error -> invokeHandler(handler, error));
   }
}
