/*
 * Continuation for the suspending emit on MerchantLogoMapper. On resumption it stores the result,
 * sets the sign bit of label while keeping its lower bits, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends InterceptedContinuation {
    public final MerchantLogoMapper flow;
    public int label;
    public Object result;

    public FlowCollectorContinuation(MerchantLogoMapper merchantLogoMapper, Continuation continuation) {
        super(continuation);
        this.flow = merchantLogoMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
