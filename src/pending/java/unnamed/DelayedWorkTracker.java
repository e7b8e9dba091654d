package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks tasks and schedules work after necessary delays using {@link Scheduler2}
 *
 */
public class DelayedWorkTracker {

    static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");

    /**
     * The {@link WorkScheduler} that is handed the {@link WorkSpec} once its delay has passed.
     */
    final WorkScheduler scheduler;

    /**
     * The {@link Scheduler2} that runs the delayed runnables.
     */
    private final Scheduler2 timer;

    /**
     * Pending {@link Runnable}s keyed by the {@code WorkSpec.id}.
     * This cache supports cancellations of work.
     */
    private final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(WorkScheduler scheduler, Scheduler2 timer) {
        this.scheduler = scheduler;
        this.timer = timer;
        scheduledRunnables = new HashMap<>();
    }

    /**
     * Schedules the work for its next run time, replacing any pending run for the same id.
     *
     * @param workSpec The {@link WorkSpec}
     */
    public void schedule(final WorkSpec workSpec) {
        // Any pending run for the same id is taken out of the map first, so only the new runnable
        // stays tracked.
        Runnable runnable = scheduledRunnables.remove(workSpec.id);
        if (runnable != null) {
            timer.post(runnable);
        }

        // When the delay ends, the runnable hands the work to scheduler, but only while it is still
        // the tracked runnable for that id. Its map entry remains until the next schedule or cancel
        // for that id.
        Runnable scheduledRunnable = new Runnable() {
            @Override
            public void run() {
                if (scheduledRunnables.get(workSpec.id) != this) {
                    return;
                }
                WorkLogger.get().debug(TAG, String.format("Scheduling work %s", workSpec.id));
                scheduler.schedule(workSpec);
            }
        };

        // The runnable is stored before it is posted, so cancel can find it as soon as it is
        // queued.
        scheduledRunnables.put(workSpec.id, scheduledRunnable);

        long now = System.currentTimeMillis();
        // The delay is the time in ms until the next run. A run time 5000 ms ahead gives 5000; a
        // time already past gives a negative value.
        long delay = workSpec.getNextRunTime() - now;

        timer.postDelayed(delay, scheduledRunnable);
    }

    /**
     * Cancel pending work.
     *
     * @param workSpecId The id of the {@link WorkSpec}
     */
    public void cancel(String workSpecId) {
        // An unknown id finds nothing, and the timer is left untouched.
        Runnable runnable = scheduledRunnables.remove(workSpecId);
        if (runnable != null) {
            timer.post(runnable);
        }
    }
}
