package unnamed

/**
 * Calls [SyncUseCase.execute] on [updater] with [key] and [options].
 */
public class StateUpdateJob internal constructor(
    private val updater: SyncUseCaseImpl,
    private val key: RevokeRefreshTokenUseCaseParams,
    private val options: CoroutineContext2
) {

    public suspend fun update() {
        // The cast fails at runtime if updater does not implement SyncUseCase.
        with(updater as SyncUseCase) { execute(key, options) }
    }
}
