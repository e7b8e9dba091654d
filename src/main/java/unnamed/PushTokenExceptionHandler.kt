package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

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
        Timber.e("PushTokenManager: $e")
    }
}
