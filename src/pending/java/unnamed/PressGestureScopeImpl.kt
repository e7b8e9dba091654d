/*
 * Tracks one press's release or cancel, with the mutex as a gate: reset locks it, release or
 * cancel unlocks it, and tryAwaitRelease suspends until that happens.
 */
package unnamed

private class PressGestureScopeImpl(density: Density) :
    PressGestureScope, Density by density {
    private var isReleased = false
    private var isCanceled = false
    private val mutex = Mutex(locked = false)

    override suspend fun tryAwaitRelease(): Boolean {
        if (isReleased || isCanceled) {
            return isReleased
        }

        // Locking and then unlocking at once only waits for the gate to open, and leaves it open
        // for any other waiter.
        mutex.lock()
        mutex.unlock()
        return isReleased
    }

    fun release() {
        isReleased = true
        mutex.unlock()
    }

    fun cancel() {
        isCanceled = true
        mutex.unlock()
    }

    /**
     * Call this before each new press so the gate is closed again.
     */
    suspend fun reset() {
        mutex.lock()
        isReleased = false
        isCanceled = false
    }
}
