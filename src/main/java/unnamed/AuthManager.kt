package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.AuthApiServiceICharge
import ru.sytetor.android.network.request.password.PasswordRequest
import ru.sytetor.android.network.response.UserResponse

/** The signed-in user's password (PATCH auth/password), through the app's auth API. */
class AuthManager(private val api: AuthApiServiceICharge) {
    fun changePassword(password: String): Single<UserResponse> =
        api.changePassword(PasswordRequest(password)).subscribeOn(Schedulers.io())
}
