/*
 * Unwraps each SocketCardV2Response to its data field; any other value type throws
 * ClassCastException.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class CardV2DataCollector<T>(
    private val downstream: FlowCollector<SocketCardV2ResponseData>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as SocketCardV2Response).data)
    }
}
