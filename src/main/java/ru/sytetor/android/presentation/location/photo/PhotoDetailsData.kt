/*
 * Holds what the photo-details dialog shows: photos, name, address, cell counts and colour
 * strings. Parcelize lets it be passed in fragment arguments.
 */
package ru.sytetor.android.presentation.location.photo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoDetailsData(
    val photos: List<String>,
    val pointName: String,
    val address: String,
    val numChargedCells: Int,
    val numEmptyCells: Int,
    val routeColor: String,
    val takeColor: String,
    val putColor: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    companion object
}
