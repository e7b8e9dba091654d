/*
 * Wraps one fixed coroutine context as a scope holder. getCoroutineContext returns it unchanged
 * and toString prints it inside a readable scope label.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements CoroutineContextHolder {
    private final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ")";
    }
}
