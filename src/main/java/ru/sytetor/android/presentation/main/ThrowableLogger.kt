package ru.sytetor.android.presentation.main

import timber.log.Timber

/**
 * Error callback that only logs the throwable with its message; the throwable is not rethrown.
 */
object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d(it, it.localizedMessage)
    }
}
