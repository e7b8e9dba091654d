/*
 * A coroutine context element that handles uncaught coroutine failures by sending each exception
 * to AppLogger.d.
 */
package ru.sytetor.android.presentation.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppLogger

/**
 * Coroutines look up a handler by CoroutineExceptionHandler.Key, so that key must be passed in for
 * this handler to be found.
 */
class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Uncaught coroutine exceptions only go to AppLogger.d; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.d(exception)
    }
}
