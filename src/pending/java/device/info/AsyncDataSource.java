package device.info;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.Callback;
import unnamed.Collector;

public interface AsyncDataSource<T extends Serializable> extends Collector<T> {
    /**
     * One single-thread executor shared by every implementation, so all collectAsync tasks run one
     * at a time in submission order.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    abstract class Task2 implements Runnable {
    }

    Task2 createTask(Callback callback);

    default void collectAsync(Callback callback) {
        executor.execute(createTask(callback));
    }

}
