/*
 * Coroutine exception handler that writes each uncaught exception to the debug log with a
 * MainPresenter prefix and does not rethrow it.
 */
package ru.sytetor.android.presentation.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Passing CoroutineExceptionHandler.Key lets coroutines find this element when they look up their
 * handler.
 */
public class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
 override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Timber.d("MainPresenter: $exception")
        }
}
