/*
 * Logs the given throwable through AppLogger and returns that call's result.
 */
package ru.sytetor.android.presentation.map

import unnamed.AppLogger

internal fun maxRentsAlertErrorHandler(it: Throwable) =
        AppLogger.logException(it)
