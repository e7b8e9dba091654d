/*
 * Logs each throwable it receives through AppLogger as an exception.
 */
package ru.sytetor.android.presentation.map

import unnamed.AppLogger

internal val ErrorLogger: (Throwable) -> Unit = { ex ->
    AppLogger.logException(ex)
}
