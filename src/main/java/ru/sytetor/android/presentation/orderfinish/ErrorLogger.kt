package ru.sytetor.android.presentation.orderfinish

import unnamed.Logger2

/**
 * This is a stateless singleton that can be passed wherever a (Throwable) -> Unit error callback
 * is expected. It only logs, so the error goes no further.
 */
internal object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.d(throwable)
    }
}
