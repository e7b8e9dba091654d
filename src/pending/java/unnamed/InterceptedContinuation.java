/*
 * Continuation base that keeps its coroutine context and caches the form of itself produced by the
 * context's ContinuationInterceptor. intercepted asks the interceptor only once and stores the
 * result. releaseIntercepted hands any wrapper back to the interceptor, then stores
 * CompletedContinuation.INSTANCE in the cache. After that, intercepted returns that marker without
 * asking again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class InterceptedContinuation extends BaseContinuationImpl {
    /**
     * Null before the first intercepted call, this when nothing wraps it, the interceptor's
     * wrapper otherwise, and the completed marker after release; transient keeps it out of
     * serialization.
     */
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation);
        this._context = context;
    }

    public InterceptedContinuation(Continuation<Object> continuation) {
        // Takes the context of the continuation it completes; a null continuation leaves the
        // context null, which makes getContext throw.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override  // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            Continuation<Object> intercepted = this;
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            // With no interceptor in the context, or one that returns null, the continuation
            // intercepts to itself.
            if (continuationInterceptor != null && (intercepted = continuationInterceptor.interceptContinuation(intercepted)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
            continuation = intercepted;
        }
        return continuation;
    }

    @Override  // unnamed.BaseContinuationImpl
    protected void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released when interception never ran or returned this object, since no
        // wrapper was handed out.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext.Element b1 = getContext().get(ContinuationInterceptor.Key);
            // Throws if a wrapper exists but the context no longer holds an interceptor.
            Intrinsics.checkNotNull(b1);
            ((ContinuationInterceptor) b1).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
