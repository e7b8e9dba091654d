/*
 * Executor that runs each command synchronously on the calling thread, so any exception propagates
 * to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
