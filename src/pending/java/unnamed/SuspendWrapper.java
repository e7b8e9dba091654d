/*
 * Continuation for the owner's fetch call: on resume it keeps the result, sets the sign bit of
 * resultFlags, and calls owner.fetch again with a null first argument and itself.
 */
package unnamed;

public final class SuspendWrapper extends InterceptedContinuation {
    public PayBindingRemoteSource cachedDelegate;
    public Object result;
    public int resultFlags;
    public final PayBindingRemoteSource owner;

    public SuspendWrapper(PayBindingRemoteSource owner, 
                InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
