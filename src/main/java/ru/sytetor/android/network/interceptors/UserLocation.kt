package ru.sytetor.android.network.interceptors

/** The user's location as the location header sends it (JSON, then encrypted). */
data class UserLocation(val lat: String, val lon: String)
