package ru.sytetor.android.presentation.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.Logger2

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Uncaught coroutine exceptions only go to Logger2.d; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(exception)
    }
}
