/*
 * Suspending zero-argument action that passes its stored request and handler to the owner's
 * execute.
 */
package unnamed

class SuspendCallAction(private val owner: SyncUseCase, private val request: SyncRequest, private val handler: CoroutineContext2) : suspend () -> Unit {
  override suspend operator fun invoke() {
    owner.execute(request, handler)
  }
}
