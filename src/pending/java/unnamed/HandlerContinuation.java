/*
 * Continuation that, when resumed, stores the result, sets the top bit of stateBits and re-enters
 * owner.execute with itself as the continuation argument.
 */
package unnamed;

public final class HandlerContinuation extends InterceptedContinuation {

    public PayBindingRemoteSource delegate;
    public Object result;
    public int stateBits;
    public final PayBindingRemoteSource owner;

    public HandlerContinuation(PayBindingRemoteSource owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
