package ru.sytetor.android.presentation.main

object ExceptionLogger : (Throwable) -> Unit {
    /**
     * Logs the throwable and swallows it, so the caller continues.
     */
    override fun invoke(ex: Throwable) {
        Logger.d(ex)
    }
}
