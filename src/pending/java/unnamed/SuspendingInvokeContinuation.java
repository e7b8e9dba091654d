/*
 * Continuation that re-enters PayBindingRemoteSource.fetch. invokeSuspend stores the incoming
 * result, sets the sign bit of stateBits while keeping the lower bits (1 becomes -2147483647), and
 * calls fetch again with this continuation.
 */
package unnamed;

public final class SuspendingInvokeContinuation extends InterceptedContinuation {
    public int stateBits;
    public final PayBindingRemoteSource owner;
    public PayBindingRemoteSource tempOwner;
    public Object result;

    public SuspendingInvokeContinuation(PayBindingRemoteSource owner,
            InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.stateBits;
        this.result = obj;
        this.stateBits = Integer.MIN_VALUE | i;
        return this.owner.fetch(null, this);
    }
}
