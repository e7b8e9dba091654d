/*
 * Handles a Throwable by logging it at debug level through Timber and emitting a single Error
 * result to the given collector, without rethrowing.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AddCardViaSberPayErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<AddCardViaSberPayResult>,
        error: Throwable
    ) {
        Timber.d(error)
        collector.emit(AddCardViaSberPayResult.Error)
    }
}
