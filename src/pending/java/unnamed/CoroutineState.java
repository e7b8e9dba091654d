/*
 * Stores a suspended host process call's label, result and locals; resuming records the result and
 * calls the host's process again with this state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends InterceptedContinuation {

    public Object result;

    public int label;
    public StepHost dispatcher;
    public Step step;
    public StepCache cache;

    public final StepHost host;

    public CoroutineState(StepHost host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= -2147483648;
        return this.host.process(null, null, null, this);
    }
}
