package ru.sytetor.android.presentation.map

import unnamed.Logger2

/**
 * Logs only; the exception is swallowed rather than propagated.
 */
internal val ErrorLogger: (Throwable) -> Unit = { ex ->
    Logger2.logException(ex)
}
