package ru.sytetor.android.presentation.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.response.clusters.ClusterResponse
import ru.sytetor.android.network.response.clusters.NearestClusterResponse
import unnamed.ClusterItem
import unnamed.ClusterUiMapper
import unnamed.FilterConfig
import unnamed.FilterType

/**
 * The nested flows do their work inside collect, so nothing is converted until a collector
 * subscribes, and each new collection collects the source flow again.
 */
class MapPresenter(
    private val clusterUiMapper: ClusterUiMapper,
) {

    class FilteringFlow<T : FilterConfig>(private val flow: Flow<T>) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(FilteringFlowCollector(collector))
        }

        class FilteringFlowCollector<T : FilterConfig>(private val collector: FlowCollector<T>) :
            FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Values whose type is FilterType.NONE are dropped without any replacement, so
                // downstream collectors only ever receive a filter of another type.
                if (value.type != FilterType.NONE) {
                    collector.emit(value)
                }
            }
        }
    }

    class ClustersMappingFlow(
        private val flow: Flow<List<ClusterResponse>>,
        private val presenter: MapPresenter
    ) : Flow<List<ClusterItem>> {

        override suspend fun collect(collector: FlowCollector<List<ClusterItem>>) {
            flow.collect(ClustersMappingCollector(collector, presenter))
        }

        class ClustersMappingCollector(
            private val collector: FlowCollector<List<ClusterItem>>,
            private val presenter: MapPresenter
        ) : FlowCollector<List<ClusterResponse>> {

            override suspend fun emit(value: List<ClusterResponse>) {
                // Each response is converted on its own before flattenClusters runs over the whole
                // list, so the emitted list can differ in length from the input. An empty response
                // list still reaches flattenClusters, and its result is emitted.
                val clusterItems = value.map { presenter.clusterUiMapper.toClusterItem(it) }
                    .run(presenter.clusterUiMapper::flattenClusters)

                collector.emit(clusterItems)
            }
        }
    }

    class NearestPinFlow(
        private val flow: Flow<NearestClusterResponse>,
        private val presenter: MapPresenter
    ) : Flow<Pair<ClusterItem, Int>> {

        override suspend fun collect(collector: FlowCollector<Pair<ClusterItem, Int>>) {
            flow.collect(NearestPinFlowCollector(collector, presenter))
        }

        class NearestPinFlowCollector(
            private val collector: FlowCollector<Pair<ClusterItem, Int>>,
            private val presenter: MapPresenter
        ) : FlowCollector<NearestClusterResponse> {

            override suspend fun emit(value: NearestClusterResponse) {
                // The zoom is passed through unchanged as the second value of the pair.
                collector.emit(presenter.clusterUiMapper.toClusterItem(value.cluster) to value.zoom)
            }
        }
    }
}
