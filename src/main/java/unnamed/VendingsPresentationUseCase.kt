/*
 * Builds location presentation models for one vending id. execute fetches the DTO, then on the
 * shared coroutine dispatcher maps each vending into a LocationPresentationModel.
 * getDistanceToUser then adds the user's distance and a navigate time, which formatDistance
 * derives from that distance.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class VendingsPresentationUseCase(
    private val vendingsDtoByIdUseCase: GetVendingsDtoByIdUseCase,
    private val distanceFromUserUseCase: GetDistanceFromUserToLocationUseCase,
    private val vendingMapper: VendingMapper,
) {

    // Rounds distance / 66.6 to a whole number; anything above 60 is shown as "60+"
    private fun formatDistance(distance: Float): String {
        // For example, 4000 gives about 60.06, which rounds to 60 and is shown as "60", while 4100
        // gives about 61.56, which rounds to 62 and becomes "60+".
        val time = (distance / 66.6).roundToInt()

        return if (time > 60) "60+" else time.toString()
    }

    private suspend fun getDistanceToUser(locationModel: LocationPresentationModel): LocationPresentationModel {
        // Without a location, no distance is requested, distanceToUser stays null and navigateTime
        // is left blank.
        val distance = locationModel.location?.let {distanceFromUserUseCase(it)
        }
        val distanceFormatted =
            if (distance == null) "" else formatDistance(distance)
        return locationModel.copy(distanceToUser = distance, navigateTime = distanceFormatted)
    }

    suspend fun execute(vendingId: Int): List<LocationPresentationModel> {
        val response = vendingsDtoByIdUseCase.invoke(vendingId)
        return withContext(CoroutineDispatchers.dispatcher()) {
            // A null or empty vendings list yields an empty result.
            response.vendings?.takeIf { it.isNotEmpty() }
                ?.map {
                    // Each vending is mapped and awaited before the next one is started
                    val location = async { vendingMapper.mapSingleVending(it) }.await()
                    getDistanceToUser(location)
                } ?: emptyList()
        }
    }
}
