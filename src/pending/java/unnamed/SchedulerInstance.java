/*
 * Exposes a single shared instance of the scheduler base through INSTANCE.
 */
package unnamed;

public final class SchedulerInstance extends SchedulerBase {
	public static final SchedulerInstance INSTANCE = new SchedulerInstance();
}
