/*
 * Adds an encrypted location header to outgoing OkHttp requests when fine location permission is
 * granted and a location provider is enabled. intercept checks both conditions first.
 * getEncryptedHeader then fetches the location through the use case, turns latitude and longitude
 * into JSON with Gson and encrypts it, and applyUserLocation copies the request with that header.
 * If encryption returns null or the header is rejected, the original request goes on unchanged.
 */
package ru.sytetor.android.network.interceptors

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.EncryptionManager
import unnamed.GetUserLocationUseCase
import unnamed.LocationHeader

class UserLocationInterceptor(
    private val context: Context,
    private val encryptionManager: EncryptionManager,
    private val getUserLocationUseCase: GetUserLocationUseCase,
) : Interceptor {
    /**
     * runBlocking lets the synchronous intercept call the suspending use case, so the network
     * thread waits until lookup and encryption finish.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        var request = chain.request()
        // Permission is checked first, so the location service is only queried once it is granted.
        if (hasLocationPermissions && isLocationAvailable()) {
            val header = getEncryptedHeader()
            if (header != null) {
                try {
                    request = request.applyUserLocation(encryptedDataHeader = header)
                } catch (e: IllegalArgumentException) {
                    // An invalid header value leaves the original request unchanged
                }
            }
        }
        chain.proceed(request)
    }

    private fun Request.applyUserLocation(encryptedDataHeader: String) =
        newBuilder()
            .header(LocationHeader.META_DATA.headerName, encryptedDataHeader)
            .build()

    private suspend fun getEncryptedHeader(): String? {
        val location = getUserLocationUseCase.getUserLocation()
        // A null location still yields a payload, because toString on a null Double gives the text
        // "null" for both fields.
        val locationMetadata = UserLocation(
            lat = location?.latitude.toString(),
            lon = location?.longitude.toString(),
        ).let {
            Gson().toJson(it)
        }
        return encryptionManager.encrypt(locationMetadata)
    }

    /**
     * The getter re-checks on every request, and only fine location counts, so a coarse-only grant
     * sends no header.
     */
    private val hasLocationPermissions: Boolean
        get() = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun isLocationAvailable(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // FUSED_PROVIDER exists only from Android 12 (API 31), so older versions check GPS and
        // network alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
