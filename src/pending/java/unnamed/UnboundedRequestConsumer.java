/*
 * Single-instance consumer that sets the delay of every timer it receives to Long.MAX_VALUE.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public enum UnboundedRequestConsumer implements Consumer<CancellableTimer> {
    INSTANCE;

    @Override
    public void accept(CancellableTimer cancellableTimer) throws Exception {
        cancellableTimer.setDelay(Long.MAX_VALUE);
    }
}
