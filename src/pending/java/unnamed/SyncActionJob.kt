/*
 * Runs one sync of the stored request with its error handler.
 */
package unnamed

class SyncActionJob(
    private val syncCoordinator: SyncCoordinator,
    private val request: SyncRequest,
    private val errorHandler: ErrorHandler,
) {
    suspend fun run() {
        syncCoordinator.sync(request, errorHandler)
    }
}
