/*
 * Turns a flow of raw strings into SberSocketResponse objects by delegating each item to a
 * SocketResponseEmitter each time the flow is collected.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocketResponseFlow(
    private val upstream: Flow<String>,
    private val service: PaymentService
) : Flow<SberSocketResponse> {

    override suspend fun collect(collector: FlowCollector<SberSocketResponse>) {
        upstream.collect(SocketResponseEmitter(collector, service))
    }
}
