package unnamed

import android.location.Location
import kotlinx.coroutines.flow.first
import ru.sytetor.android.managers.UserLocationManager

/** The user's last known location (the freshest, most accurate fix of the enabled providers), or null. */
class GetUserLocationUseCase(private val userLocationManager: UserLocationManager) {
    suspend fun getUserLocation(): Location? = userLocationManager.getLastKnownLocationFlow().first()
}
