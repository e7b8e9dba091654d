package unnamed

import android.location.Location
import kotlinx.coroutines.flow.first
import ru.sytetor.android.managers.UserLocationManager

/** Metres from the user's last known location to a place; null without a location. */
class GetDistanceFromUserToLocationUseCase(private val userLocationManager: UserLocationManager) {
    suspend operator fun invoke(location: Location): Float? =
        userLocationManager.getLastKnownLocationFlow().first()?.distanceTo(location)
}
