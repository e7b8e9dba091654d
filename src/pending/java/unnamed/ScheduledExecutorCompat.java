/*
 * Turns on remove-on-cancel for a ScheduledThreadPoolExecutor through reflection, resolving the
 * method once when the class loads. Any other executor, a missing method or a failing invoke
 * yields false instead of an exception.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledExecutorCompat {

    private static final Method setRemoveOnCancelPolicyMethod = findRemoveOnCancelPolicyMethod();

    private static Method findRemoveOnCancelPolicyMethod() {
        try {
            // Looked up by name so the class still loads where the method is absent. Any lookup
            // failure leaves the field null.
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable __) {
            return null;
        }
    }

    // Turns on removal of cancelled tasks where supported; returns whether it was applied.
    public static final boolean trySetRemoveOnCancelPolicy(Executor receiver) {
        try {
            // Any executor that is not a ScheduledThreadPoolExecutor, null included, returns
            // false.
            ScheduledThreadPoolExecutor executor = receiver instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) receiver : null;
            if (executor == null) {
                return false;
            }

            Method method = setRemoveOnCancelPolicyMethod;
            if (method == null) {
                return false;
            }

            method.invoke(executor, true);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
