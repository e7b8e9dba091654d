/*
 * Relays a completed task's result to a success listener only when the task succeeded and was not
 * canceled; failed and canceled tasks produce no call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SuccessTaskListener<TResult> implements TaskCompleteListener<TResult> {
    private final Object lock = new Object();
    private TaskSuccessListener<TResult> listener;
    private Executor executor;

    SuccessTaskListener(Executor executor, TaskSuccessListener<TResult> successListener) {
        this.listener = successListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final TaskResult<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The callback runs on the given executor and holds the lock while checking
                    // the listener for null and invoking it, so calls made through this object do
                    // not overlap.
                    synchronized (SuccessTaskListener.this.lock) {
                        if (SuccessTaskListener.this.listener != null) {
                            SuccessTaskListener.this.listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
