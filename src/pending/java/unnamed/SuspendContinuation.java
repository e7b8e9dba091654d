/*
 * Resumption state for PayBindingRemoteSource.process: when resumed, invokeSuspend saves the
 * result, sets the top bit of label and calls process again with null and this continuation,
 * returning whatever process returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PayBindingRemoteSource machine;

    public SuspendContinuation(PayBindingRemoteSource payBindingRemoteSource, Continuation continuation) {
        super(continuation);
        this.machine = payBindingRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.machine.process(null, this);
    }
}
