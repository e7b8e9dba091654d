package ru.sytetor.android.presentation.main

import unnamed.Logger2

private object `ThrowableLogger` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Only the message text is passed, so the stack trace is not logged.
                Logger2.logMessage(it.localizedMessage)
    }
}
