/*
 * Logs each throwable it receives through AppLogger as an exception.
 */
package ru.sytetor.android.presentation.map

import unnamed.AppLogger

internal val ThrowableLogger: (Throwable) -> Unit =
        {
            AppLogger.logException(it)
        }
