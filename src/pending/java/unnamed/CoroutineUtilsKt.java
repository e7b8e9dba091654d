/*
 * Static helpers that forward continuation resume and cancel calls to their handler classes.
 */
package unnamed;

public final class CoroutineUtilsKt {
    public static final <E> Object resume(Continuation2<? super E> continuation, E value) {
        return ContinuationResumer.resume(continuation, value);
    }

    public static final void cancel(CancellableContinuation2<?> continuation, Throwable cause) {
        ContinuationCanceller.cancel(continuation, cause);
    }
}
