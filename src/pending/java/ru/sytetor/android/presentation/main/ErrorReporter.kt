package ru.sytetor.android.presentation.main

import unnamed.Logger2

private object `ErrorReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // As in ThrowableReporter, the full throwable goes to Logger2.
                Logger2.logThrowable(it)
    }
}
