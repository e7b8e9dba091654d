/*
 * Coroutine exception handler that logs each failure as an error tagged with MainPresenter.
 */
package ru.sytetor.android.presentation.map

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppLogger

class MainExceptionHandler(key:CoroutineExceptionHandler.Key):AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // Only the exception's string form is logged, and the context goes unused.
        AppLogger.logError("MainPresenter: $e")
    }
}
