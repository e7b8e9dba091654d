/*
 * Holds a latitude and longitude pair, both kept as strings.
 */
package ru.sytetor.android.network.interceptors

data class UserLocation(val lat: String, val lon: String)
