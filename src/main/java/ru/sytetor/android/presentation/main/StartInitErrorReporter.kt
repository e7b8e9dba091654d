package ru.sytetor.android.presentation.main

import timber.log.Timber

private object `StartInitErrorReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Logs the full throwable, not just its message.
                Timber.e(it)
    }
}
