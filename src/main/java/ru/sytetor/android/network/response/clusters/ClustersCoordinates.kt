package ru.sytetor.android.network.response.clusters

/**
 * A point of the clustering service: cluster and location coordinates in replies, and the corners
 * of the visible map area in cluster requests.
 */
data class ClustersCoordinates(
    val latitude: Double,
    val longitude: Double,
)
