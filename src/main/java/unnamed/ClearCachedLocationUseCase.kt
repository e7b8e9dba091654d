package unnamed

/** Forgets the stations cached for the previous location. */
class ClearCachedLocationUseCase(private val cache: CachedLocationAccessor) {
    fun execute() = cache.clear()
}
