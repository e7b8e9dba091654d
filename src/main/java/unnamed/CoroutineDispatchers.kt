package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for CPU work such as mapping lists. */
object CoroutineDispatchers {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
}
