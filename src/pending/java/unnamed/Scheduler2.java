package unnamed;

/**
 * Posts Runnables for execution, either right away or after a delay.
 */
public interface Scheduler2 {

    void postDelayed(long delay, Runnable command);

    void post(Runnable command);
}
