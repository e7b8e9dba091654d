package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that can also report whether its worker is idle.
 */
public interface ShutdownAwareExecutor extends Executor {

    /**
     * @return {@code true} if the underlying worker is idle.
     */
    boolean isIdle();
}
