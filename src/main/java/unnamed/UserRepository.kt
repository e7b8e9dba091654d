package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.sytetor.android.network.response.UserData

/** The signed-in user for the legacy SMS code screen, through the app's profile and tokens. */
class UserRepository(private val profileManager: ProfileManager, private val tokenManager: TokenManager) {
    fun userData(): Single<UserData> = profileManager.getProfile()

    fun applyToken(token: String, newUser: Boolean): Single<Unit> = Single.fromCallable {
        tokenManager.accessToken = token
        tokenManager.setNewUser(newUser)
    }

    fun refresh(): Completable = profileManager.syncProfile()
}
