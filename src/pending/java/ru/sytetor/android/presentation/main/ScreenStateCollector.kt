/*
 * Flow collector that connects the cable socket using each emitted screen state's request id,
 * skipping null or empty ids.
 */
package ru.sytetor.android.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.orders_v2.ScreenStateModel

private class ScreenStateCollector<T>(
    private val orderMapper: MainPresenter,
) : FlowCollector<T> {
    private suspend fun handleInput(requestIdCompleted: String?) {
                if (requestIdCompleted.isNullOrEmpty()) {
                    return
        }
                orderMapper.cableSocketClient.connect(requestIdCompleted)
    }

    override suspend fun emit(`value`: T) = handleInput(
        `value`.let {
            // Each value is cast to ScreenStateModel, so a value of any other type throws
            // ClassCastException during collection.
            it as ScreenStateModel
        }.requestId,
    )
}
