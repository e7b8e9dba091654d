/*
 * Finds the most accurate recent last-known fix across enabled providers and exposes it as a
 * one-shot flow that emits that fix, or null when none qualifies.
 */
package ru.sytetor.android.managers

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserLocationManager(private val context: Context) {

    private fun findBestLocation(): Location? {
        val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE)
            as LocationManager
        val providers = manager.getProviders(true)
        var best: Location? = null
        for (provider in providers) {
            val loc = manager.getLastKnownLocation(provider) ?: continue
            // 900_000_000_000 ns is 900 s, so fixes older than 15 minutes are ignored; among fresh
            // ones the smaller accuracy radius wins, e.g. 12 m beats 40 m.
            val isFresh = SystemClock.elapsedRealtimeNanos() - loc.elapsedRealtimeNanos < 900_000_000_000L
            if (isFresh && (best == null || loc.accuracy < best.accuracy)) best = loc
        }
        return best
    }

    fun getLastKnownLocationFlow(): Flow<Location?> = flow {
        emit(findBestLocation())
    }

    object LocationNotReceivedException : NullPointerException()

    companion object
}
