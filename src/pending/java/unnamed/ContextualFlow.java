/*
 * Wraps a fusible flow together with a coroutine job. collect forwards the collector and
 * continuation straight to the wrapped flow, while fuse passes this wrapper itself, not the inner
 * flow, to FlowKt.fuse with the requested context, capacity and overflow policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class ContextualFlow<T> implements FusibleFlow<T>, Flow<T>, ContextualFlowSource<T> {
    private final CoroutineJob context;
    private final FusibleFlow<T> flow;

    public ContextualFlow(FusibleFlow<? extends T> fusibleFlow, CoroutineJob coroutineJob) {
        this.context = coroutineJob;
        this.flow = (FusibleFlow<T>) fusibleFlow;
    }

    @Override
    public Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowKt.fuse(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(final FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        return this.flow.collect(flowCollector, continuation);
    }
}
