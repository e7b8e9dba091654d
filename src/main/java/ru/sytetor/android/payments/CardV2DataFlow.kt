/*
 * Exposes only the data of each SocketCardV2Response by collecting the source through a
 * CardV2DataCollector, lazily, each time this flow is collected.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardV2DataFlow(
    private val source: Flow<SocketCardV2Response>,
) : Flow<SocketCardV2ResponseData> {

    override suspend fun collect(collector: FlowCollector<SocketCardV2ResponseData>) {
        source.collect(
            CardV2DataCollector(
                downstream = collector
            )
        )
    }
}
