package unnamed

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.api.LocusApi
import ru.sytetor.android.network.response.clusters.ClusterResponse
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.network.response.clusters.Filters
import ru.sytetor.android.network.response.clusters.Location
import ru.sytetor.android.network.response.clusters.NearestClusterResponse
import ru.sytetor.android.network.response.clusters.ZoomResponse
import ru.sytetor.android.network.response.location.id.LocationIdResponse
import ru.sytetor.android.network.response.location.mediumresponse.MediumLocationResponse

/**
 * Stations for the map: clusters, the nearest cluster and cluster zooms come from the clustering
 * service over the locus socket, a single location from the REST API.
 */
class LocationsManager(
    private val locusApi: LocusApi,
    private val apiService: ApiService,
) {

    /**
     * The stations changed (a power bank was taken or returned): the map asks the clustering service
     * again as its camera moves, and this manager keeps nothing to drop.
     */
    fun refresh() {
    }

    fun startLocationUpdates() = refresh()

    fun getClusters(
        northWest: ClustersCoordinates,
        southEast: ClustersCoordinates,
        zoom: Int,
        filters: Filters,
    ): Flow<List<ClusterResponse>> = locusApi.getClusters(northWest, southEast, zoom, filters)

    fun getNearestCluster(
        latitude: Double,
        longitude: Double,
        status: String,
        radius: Int,
        canPut: Int,
        canTake: Int,
        machineTypes: List<String>,
    ): Flow<NearestClusterResponse> =
        locusApi.getNearestCluster(latitude, longitude, status, radius, canPut, canTake, machineTypes)

    fun getZoom(clusterId: Int): Flow<ZoomResponse> = locusApi.getZoom(clusterId)

    /**
     * The station nearest to the point with the given machine status, over the clustering service:
     * with charged power banks to take (isTake), else with empty cells to return into.
     */
    fun getNearestLocations(
        lat: Double,
        lang: Double,
        machine_status: String,
        attempt: Int,
        is_qr: Int,
        is_take: Int,
        exclude_ids: List<String>,
    ): Flow<Location> =
        locusApi.getNearestCluster(lat, lang, machine_status, 0, 1 - is_take, is_take, emptyList())
            .map { it.cluster.locations.orEmpty().first() }

    /**
     * GET locations/{id}, with the full working time. No zone is sent, so the server answers for
     * the location's own zone.
     */
    fun getLocationById(id: Int): Flow<LocationIdResponse> = flow {
        emit(apiService.getLocationById(id, null, true))
    }

    /**
     * Every station with its counts (GET locations?type=medium), for the legacy number screen and
     * scanner to find the nearest suitable one; nothing is cached, so each call asks the server.
     */
    fun getMediumLocations(forceRefresh: Boolean = false): Observable<List<MediumLocationResponse>> =
        apiService.getMediumLocationInfo("medium").toObservable()
}
