/*
 * Runs a suspend block as a coroutine in a scope built from the given context, keeping a handle to
 * one job at a time. start cancels any job still held and launches a fresh one, while cancel and
 * dispose both cancel the held job and forget it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineJobController implements JobController {
    private final TwoArgFunction<CoroutineContextHolder, Continuation<? super Unit>, Object> block;

    private CoroutineJob job;

    private final CoroutineContextHolder scope;

    public CoroutineJobController(CoroutineContext context, TwoArgFunction<? super CoroutineContextHolder, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (TwoArgFunction<CoroutineContextHolder, Continuation<? super Unit>, Object>) (TwoArgFunction) block;
        this.scope = CoroutineScopes.create(context);
    }

    @Override
    public void cancel() {
        CoroutineJob coroutineJob = this.job;
        if (coroutineJob != null) {
            coroutineJob.cancel(new JobCancellationException());
        }
        // Cleared even when no job exists, so repeated calls do nothing further.
        this.job = null;
    }

    @Override
    public void dispose() {
        CoroutineJob coroutineJob = this.job;
        if (coroutineJob != null) {
            coroutineJob.cancel(new JobCancellationException());
        }
        this.job = null;
    }

    @Override
    public void start() {
        CoroutineJob coroutineJob = this.job;
        if (coroutineJob != null) {
            // A previous start without cancel leaves a job here; it is cancelled with a message
            // rather than left running beside the new one.
            CoroutineJobs.cancel$default(coroutineJob, "Old job was still running!", null, 2, null);
        }
        this.job = CoroutineBuilders.launch$default(this.scope, null, null, this.block, 3, null);
    }
}
