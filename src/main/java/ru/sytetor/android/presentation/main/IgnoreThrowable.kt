/*
 * Error callback that drops any throwable without logging or rethrowing it.
 */
package ru.sytetor.android.presentation.main

object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
