/*
 * Fetches the profile from the API, maps the response data to a UI model and to a data model,
 * saves the data model through the repository, and returns the UI model.
 */
package unnamed

import ru.sytetor.android.network.api.ApiService

class GetProfileRemoteUseCase(
    private val api: ApiService,
    private val profileUiMapper: ProfileUiMapper,
    private val realmHelper: RealmRepository,
    private val profileDataMapperX: ProfileDataMapper
) {
    suspend fun execute(): ProfileUi {
        val response = api.getProfileSuspend()
        val profile = profileUiMapper.toProfileUi(response.data)
        // The save runs before the return, so a failure while saving propagates and no profile is
        // returned.
        realmHelper.save(profileDataMapperX.toProfileData(response.data))
        return profile!!
    }
}
