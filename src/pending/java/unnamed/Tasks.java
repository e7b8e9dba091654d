/*
 * Static helpers that run a Callable on an executor and block the caller until a Task2 finishes.
 * Both waits refuse the UI thread and return at once for a finished task; otherwise they attach a
 * TaskCompletion as continuation and completion listener, wait on its latch, then read the result
 * through TaskRunner.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tasks {
    private static TaskRunner tasksHelper = new TaskRunner();

    public static <TResult> TResult await(Task2<TResult> task) throws ExecutionException, InterruptedException {
        TaskRunner.checkNotMainThread("await must not be called on the UI thread");
        if (task.isComplete()) {
            return TaskRunner.getResult(task);
        }
        TaskRunner.TaskCompletion<TResult> taskCompletion = new TaskRunner.TaskCompletion<>();
        task.continueWith(taskCompletion).addOnCompleteListener(taskCompletion);
        taskCompletion.latch.await();
        return TaskRunner.getResult(task);
    }

    public static <TResult> TResult awaitWithTimeout(Task2<TResult> task, long j, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        TaskRunner.checkNotMainThread("await must not be called on the UI thread");
        if (!task.isComplete()) {
            TaskRunner.TaskCompletion<TResult> taskCompletion = new TaskRunner.TaskCompletion<>();
            task.continueWith(taskCompletion).addOnCompleteListener(taskCompletion);
            // The latch wait returns false if the timeout passes first, which becomes a
            // TimeoutException; the task is not cancelled here.
            if (!taskCompletion.latch.await(j, timeUnit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return TaskRunner.getResult(task);
    }

    /**
     * Uses the shared executor from BackgroundExecutor.get(); callOnExecutor does the same with a
     * caller-chosen executor.
     */
    public static <TResult> Task2<TResult> callInBackground(Callable<TResult> callable) {
        return tasksHelper.execute(BackgroundExecutor.get(), callable);
    }

    public static <TResult> Task2<TResult> callOnExecutor(Executor executor, Callable<TResult> callable) {
        return tasksHelper.execute(executor, callable);
    }
}
