package ru.sytetor.android.presentation.main

import timber.log.Timber

private object `StartInitErrorLogger` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Passes the whole throwable to the log, as StartInitErrorReporter does.
                Timber.e(it)
    }
}
