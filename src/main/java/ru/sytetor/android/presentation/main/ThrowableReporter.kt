package ru.sytetor.android.presentation.main

import timber.log.Timber

private object `ThrowableReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Logs the whole throwable as an error.
                Timber.e(it)
    }
}
