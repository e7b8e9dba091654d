/*
 * Error callback for Rx subscriptions that hands each throwable to AppLogger.d.
 */
package ru.sytetor.android.presentation.orderfinish

import unnamed.AppLogger

internal object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.d(throwable)
    }
}
