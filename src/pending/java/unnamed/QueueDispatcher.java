/*
 * Coroutine dispatcher that sends every block to one TaskExecutor, built once in the constructor
 * from the pool sizes, keep-alive time and thread name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class QueueDispatcher extends CloseableCoroutineElement {
    private final int corePoolSize;
    private final long keepAliveMillis;
    private final int maxPoolSize;

    private final String threadName;

    private TaskExecutor executor;

    public QueueDispatcher(int corePoolSize, int maxPoolSize, long keepAliveMillis, String threadName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveMillis = keepAliveMillis;
        this.threadName = threadName;
        this.executor = createExecutor();
    }

    private final TaskExecutor createExecutor() {
        return new TaskExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveMillis, this.threadName);
    }

    /**
     * Lets callers pass their own TaskInfo and yielding flag instead of the defaults used by
     * dispatch.
     */
    public final void submit(Runnable runnable, TaskInfo taskInfo, boolean yielding) {
        this.executor.execute(runnable, taskInfo, yielding);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Non-yielding, with the executor's default task info.
        TaskExecutor.execute$default(this.executor, block, null, false, 6, null);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Same executor as dispatch, but the block is marked as yielding.
        TaskExecutor.execute$default(this.executor, block, null, true, 2, null);
    }
}
