package ru.sytetor.android.presentation.main

import unnamed.Logger2

private object `StartInitErrorLogger` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Passes the whole throwable to Logger2, as StartInitErrorReporter does.
                Logger2.logThrowable(it)
    }
}
