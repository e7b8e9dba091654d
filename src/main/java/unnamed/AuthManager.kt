package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.AuthApiServiceICharge
import ru.sytetor.android.network.request.EmailRequest
import ru.sytetor.android.network.request.RecoveryPhonePasswordRequest
import ru.sytetor.android.network.request.auth.AuthUserByPhoneRequest
import ru.sytetor.android.network.request.password.PasswordRequest
import ru.sytetor.android.network.response.UserResponse

/**
 * The signed-in user's password (PATCH auth/password), through the app's auth API; and the legacy
 * password screens' calls (sign-in by phone and password, POST auth/sign_in; a recovery code by SMS,
 * POST /auth/reset_pass; a recovered password, PATCH /auth/password with the phone).
 */
class AuthManager(private val api: AuthApiServiceICharge) {
    /** Set by the legacy password screens once they have signed the user in. */
    var isAuthorized = false

    fun confirmPassword(phone: String, password: String): Single<UserResponse> =
        api.confirmPasswordPhone(RecoveryPhonePasswordRequest(phone, password)).subscribeOn(Schedulers.io())

    fun signIn(phone: String, password: String): Single<UserResponse> =
        api.signIn(EmailRequest(phone, password)).subscribeOn(Schedulers.io())

    fun recoveryPhone(phone: String): Single<UserResponse> =
        api.resetPhonePassword(AuthUserByPhoneRequest(phone, null, VerificationMethod.PHONE)).subscribeOn(Schedulers.io())

    fun changePassword(password: String): Single<UserResponse> =
        api.changePassword(PasswordRequest(password)).subscribeOn(Schedulers.io())
}
