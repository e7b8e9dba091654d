/*
 * Runs suspend blocks one at a time, and a new caller cancels the running block's job unless that
 * block has a higher priority. mutate first swaps its mutation into currentMutation, cancelling
 * the old job, and then waits on the Mutex. The new block starts only once the cancelled block
 * ends and releases the lock. The finally clears the reference only if it still holds this
 * mutation, so a newer mutation stays in place.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutatorMutex {
    private val currentMutation = AtomicReference<Mutation?>(null)
    private val mutexState = Mutex()

    suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ) = coroutineScope {

        val mutation = Mutation(priority, coroutineContext[Job]!!)
        updateMutation(mutation) // Preempt any previous mutation
        mutexState.withLock {
            try {
                block()
            } finally {
                currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    private fun updateMutation(mutation: Mutation) {
        while (true) {
            val oldMutation = currentMutation.get()
            if (oldMutation != null && !mutation.canPreempt(oldMutation)) {
                // Equal priority preempts because canPreempt uses >=, so only a strictly higher
                // running priority makes this call fail.
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutation.compareAndSet(oldMutation, mutation)) {
                oldMutation?.cancel()
                return
            }
        }
    }

    private class Mutation(
        private val priority: MutatePriority,
        private val job: Job
    ) {
        fun canPreempt(other: Mutation) = priority >= other.priority
        fun cancel() = job.cancel(MutationCancellationException())
    }
}
