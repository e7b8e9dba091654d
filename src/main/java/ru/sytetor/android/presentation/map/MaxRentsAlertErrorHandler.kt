package ru.sytetor.android.presentation.map

import unnamed.Logger2

/**
 * Logs the failure and returns; the error is not rethrown.
 */
internal fun maxRentsAlertErrorHandler(it: Throwable) =
        Logger2.logException(it)
