/*
 * Error callback that writes the throwable to Timber at debug level.
 */
package ru.sytetor.android.presentation.main

import timber.log.Timber

object ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        Timber.d(ex)
    }
}
