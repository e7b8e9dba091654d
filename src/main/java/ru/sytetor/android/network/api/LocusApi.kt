package ru.sytetor.android.network.api

import kotlinx.coroutines.flow.Flow
import ru.sytetor.android.network.jsonrpc.annotation.JsonRpc
import ru.sytetor.android.network.response.clusters.ClusterResponse
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.network.response.clusters.Filters
import ru.sytetor.android.network.response.clusters.NearestClusterResponse
import ru.sytetor.android.network.response.clusters.ZoomResponse

/**
 * JSON-RPC calls of the station clustering service (the locus socket, see ClusteringSocket).
 * Built by createJsonRpcService: each method name and parameter name below is the one sent, and
 * each call sends its request when the returned flow is collected.
 */
interface LocusApi {

    /**
     * Clusters inside the box from northWest to southEast, at the given map zoom.
     */
    @JsonRpc("clusters")
    fun getClusters(
        @JsonRpc("north_west") northWest: ClustersCoordinates,
        @JsonRpc("south_east") southEast: ClustersCoordinates,
        @JsonRpc("zoom") zoom: Int,
        @JsonRpc("filters") filters: Filters,
    ): Flow<List<ClusterResponse>>

    /**
     * The cluster nearest to the point that passes the filter, with the zoom that shows it.
     */
    @JsonRpc("nearest_cluster")
    fun getNearestCluster(
        @JsonRpc("latitude") latitude: Double,
        @JsonRpc("longitude") longitude: Double,
        @JsonRpc("status") status: String,
        @JsonRpc("radius") radius: Int,
        @JsonRpc("empty_cells") emptyCells: Int,
        @JsonRpc("charged_cells") chargedCells: Int,
        @JsonRpc("machine_type") machineTypes: List<String>,
    ): Flow<NearestClusterResponse>

    /**
     * The zoom at which a cluster splits into its parts.
     */
    @JsonRpc("cluster_zoom")
    fun getZoom(@JsonRpc("cluster_id") clusterId: Int): Flow<ZoomResponse>
}
