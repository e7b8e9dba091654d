package ru.sytetor.android.presentation.main

import unnamed.Logger2

private object `StartInitErrorReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Passes the full throwable to Logger2, not just its message.
                Logger2.logThrowable(it)
    }
}
