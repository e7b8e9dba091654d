/*
 * Connection step run for ServiceConnectionManager. Under the manager's lock it registers a
 * completion source, increments the shared connection count and asks the manager to connect with
 * the wrapped task. Holding the lock keeps these three steps together for every other holder of
 * that lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ConnectionTask extends ServiceConnectionTask {
    final ServiceConnectionManager manager;
    final TaskCompletionSource completionSource;
    final ServiceConnectionTask task;

    ConnectionTask(ServiceConnectionManager manager, TaskCompletionSource source,
            TaskCompletionSource completionSource, ServiceConnectionTask task) {
        super(source);
        this.manager = manager;
        this.completionSource = completionSource;
        this.task = task;
    }

    @Override
    public final void execute() {
        synchronized (ServiceConnectionManager.getLock(this.manager)) {
            ServiceConnectionManager.addCompletionSource(this.manager, this.completionSource);
            // getAndIncrement returns the old count: the first call sees 0 and stays silent, while
            // a second call sees 1, logs, and still connects.
            if (ServiceConnectionManager.getConnectionCount(this.manager).getAndIncrement() > 0) {
                ServiceConnectionManager.getLogger(this.manager).log("Already connected to the service.");
            }
            ServiceConnectionManager.connect(this.manager, this.task);
        }
    }
}
