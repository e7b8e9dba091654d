/*
 * Abstract coroutine context element that is also Closeable; its Key matches under
 * CoroutineContext2.Key and returns an element only when the cast to this type succeeds.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

public abstract class CloseableCoroutineElement : CoroutineContext2(), Closeable {
    @OptIn(ExperimentalStdlibApi::class)
    public companion object Key : AbstractCoroutineContextKey<CoroutineContext2, CloseableCoroutineElement>(CoroutineContext2.Key, {
        it as? CloseableCoroutineElement
    })
}
