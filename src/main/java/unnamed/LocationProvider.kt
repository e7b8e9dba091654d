package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Each locate call overwrites listenerLocation; each listener removes itself on its first fix or
 * when its subscription is disposed.
 */
internal class LocationProvider {
    private lateinit var listenerLocation: LocationListener

    private var lastGpsLocation: Location? = null
    private var lastNetworkLocation: Location? = null

    private val gpsProvider = LocationManager.GPS_PROVIDER
    private val networkProvider = LocationManager.NETWORK_PROVIDER

    /**
     * The caller must hold location permission; without it requestLocationUpdates throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun locate(context: Context): Single<Location> = Single.create { subscriber ->
        subscribeLocation(context, this, subscriber)
    }

    internal class OneShotLocationListener(
        private val subscriber: SingleEmitter<Location>,
        private val locationProvider: LocationProvider,
        private val manager: LocationManager
    ) : LocationListener {
        // Delivers the first fix, clears the cached locations and stops further updates.
        override fun onLocationChanged(location: Location) {
            subscriber.onSuccess(location)
            locationProvider.setNetworkLocation(null)
            locationProvider.setGpsLocation(null)
            // One removeUpdates stops both providers, because both were registered with the same
            // listener. This removes this listener, even if locate ran again.
            manager.removeUpdates(this)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) =
            Unit

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit
    }

    fun setGpsLocation(location: Location?) {
        lastGpsLocation = location
    }

    fun setNetworkLocation(location: Location?) {
        lastNetworkLocation = location
    }

    companion object {
        private fun subscribeLocation(
            context: Context,
            provider: LocationProvider,
            subscriber: SingleEmitter<Location>
        ) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The listener must be assigned before updates are requested, since they are registered
            // with it.
            provider.listenerLocation = OneShotLocationListener(subscriber, provider, manager)
            val listener = provider.listenerLocation
            subscriber.setCancellable { manager.removeUpdates(listener) }
            // getLastKnownLocation returns null when the provider has no cached fix.
            provider.lastNetworkLocation = manager.getLastKnownLocation(provider.networkProvider)
            provider.lastGpsLocation = manager.getLastKnownLocation(provider.gpsProvider)
            // Network and GPS share one listener, so the first fix from either ends the request.
            // The limits are at least 5000 ms and 10 m between updates, with callbacks on the main
            // looper.
            manager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                5000,
                10f, provider.listenerLocation, Looper.getMainLooper()
            )
            manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000,
                10f, provider.listenerLocation, Looper.getMainLooper()
            )
        }
    }
}
