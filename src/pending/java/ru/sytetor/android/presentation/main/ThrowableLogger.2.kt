package ru.sytetor.android.presentation.main

object ThrowableLogger : (Throwable) -> Unit {
    /**
     * Error callback that only logs; the throwable is not rethrown.
     */
    override fun invoke(it: Throwable) {
        Logger.d(it)
    }
}
