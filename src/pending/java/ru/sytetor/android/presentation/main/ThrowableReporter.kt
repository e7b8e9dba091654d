package ru.sytetor.android.presentation.main

import unnamed.Logger2

private object `ThrowableReporter` : Function1<Throwable, Unit> {
    override fun invoke(`it`: Throwable) {
                // Passes the whole throwable, unlike ThrowableLogger, which sends only its
                // message.
                Logger2.logThrowable(it)
    }
}
