/*
 * Pairs a cluster with a zoom level and a distance.
 */
package ru.sytetor.android.network.response.clusters

data class NearestClusterResponse(
    val zoom: Int,
    val distance: Double,
    val cluster: ClusterResponse
)
