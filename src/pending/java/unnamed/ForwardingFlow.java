/*
 * Flow that collects an upstream StateFlow through a CollectorWrapper placed around the given
 * collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForwardingFlow implements Flow {
    public final StateFlow upstream;

    public ForwardingFlow(StateFlow upstream) {
        this.upstream = upstream;
    }

    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new CollectorWrapper(collector), continuation);
        // Passes the suspension marker through so the caller suspends; any other result completes
        // as Unit.
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
