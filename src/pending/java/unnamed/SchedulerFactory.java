/*
 * Static helpers that return a new compute or IO scheduler on each call.
 */
package unnamed;

public abstract class SchedulerFactory {

    static BaseScheduler createComputeScheduler() {
        return new ComputeScheduler();
    }

    static BaseScheduler createIoScheduler() {
        return new IoScheduler();
    }
}
