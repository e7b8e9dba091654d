package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Remembers the location permission status the app last saw, so that a change made outside the app
 * (system settings) can be noticed when a screen comes back.
 */
class LocationsPermissionsDataStorage(
    private val context: Context,
    private val prefs: PreferenceStore2
) {

    /** Emits the current permission state once per collection. */
    fun observe(): Flow<LocationPermissionState> = flow {
        emit(LocationPermissionState(currentStatus()))
    }

    /** The status stored by the last save, or null when nothing is stored. */
    fun lastStatus(): LocationPermissionState.Status? =
        prefs.getString(KEY_LAST_STATUS)?.let { stored ->
            LocationPermissionState.Status.values().firstOrNull { it.name == stored }
        }

    /** Stores the current status as the last seen one. */
    suspend fun save() = withContext(Dispatchers.IO) {
        prefs.putString(KEY_LAST_STATUS, currentStatus().name)
    }

    fun reset() {
        prefs.putString(KEY_LAST_STATUS, null)
    }

    private fun currentStatus(): LocationPermissionState.Status = when {
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationPermissionState.Status.GRANTED
        isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationPermissionState.Status.APPROXIMATE
        else -> LocationPermissionState.Status.DENIED
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val KEY_LAST_STATUS = "KEY_LOCATION_PERMISSION_LAST_STATUS"
    }
}
