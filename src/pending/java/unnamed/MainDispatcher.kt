/*
 * Declares an abstract coroutine dispatcher with delay support and an immediate variant.
 */
package unnamed

public sealed class MainDispatcher : CoroutineDispatcher(), Delay {
    public abstract val immediate: MainDispatcher
}
