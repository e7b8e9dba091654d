package ru.sytetor.android.presentation.map

import unnamed.Logger2

/**
 * Logs via logException and swallows the error; nothing propagates further.
 */
internal val ThrowableLogger: (Throwable) -> Unit =
        {
            Logger2.logException(it)
        }
