/*
 * Reads the first stored ProfileData on the io scheduler, maps it to user data and returns its
 * zone, or null when the attributes or the zone are null.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class GetCurrentPaymentZoneLocalUseCase(
    private val realmHelper: RealmRepository,
    private val profileDataMapperX: ProfileDataMapper
) {

    suspend fun execute(): String? {
        return coroutineScope {
            val result = realmHelper.findFirst(ProfileData::class.java)
                .map { profileDataMapperX.toUserData(it) }
                .subscribeOn(Schedulers.io())
                .await()
            result?.attributes?.zone
        }
    }
}
