package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for the coroutines started by `PushTokenManager`.
 * Just logs the exception and does nothing more.
 * */
class PushTokenExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only logs the error. The failed coroutine is not retried and the caller is not notified.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        t67.a.c("PushTokenManager: $e")
    }
}
