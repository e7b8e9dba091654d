/*
 * Unwraps SberSocketResponse items into their data payload, collecting the upstream once per
 * collection through a SocketDataEmitter.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocketDataFlow(
    private val upstream: Flow<SberSocketResponse>
) : Flow<SocketCardViaSberPayResponseData> {

    override suspend fun collect(collector: FlowCollector<SocketCardViaSberPayResponseData>) {
        upstream.collect(SocketDataEmitter(collector))
    }
}
