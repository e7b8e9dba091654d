package ru.sytetor.android.presentation.main

import timber.log.Timber

private object `ErrorReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // As in ThrowableReporter, the full throwable is logged.
                Timber.e(it)
    }
}
