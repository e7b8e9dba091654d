/*
 * Runnable that resumes a cancellable continuation with Unit, passing value as the context
 * argument to resumeUndispatched instead of dispatching the resume again.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

final class ResumeContinuationTask implements Runnable {
    private final CancellableContinuation<Unit> continuation;
    private final CoroutineContext2 value;

    public ResumeContinuationTask(CoroutineContext2 value, CancellableContinuation<? super Unit>continuation) {
        this.value = value;
        // The cast only widens the accepted type; the continuation is only ever resumed with Unit.
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public void run() {
        continuation.resumeUndispatched(value, Unit.INSTANCE);
    }
}
