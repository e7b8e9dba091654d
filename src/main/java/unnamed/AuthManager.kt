package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.api.AuthApiServiceICharge
import ru.sytetor.android.network.request.EmailRequest
import ru.sytetor.android.network.request.RecoveryPhonePasswordRequest
import ru.sytetor.android.network.request.RegistrationPhoneRequest
import ru.sytetor.android.network.request.auth.AuthUserByPhoneRequest
import ru.sytetor.android.network.request.password.PasswordRequest
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.network.response.registration.RegistrationResponse

/**
 * The signed-in user's password (PATCH auth/password), through the app's auth API; and the legacy
 * password screens' calls (sign-in by phone and password, POST auth/sign_in; a recovery code by SMS,
 * POST /auth/reset_pass; a recovered password, PATCH /auth/password with the phone; a registration by
 * phone and password, POST auth, with the referral code it was given).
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

    private var referralCode: String? = null
    private var referralUsed: String? = null

    fun phoneRegistration(phone: String, password: String, email: String?, promocode: String?): Single<RegistrationResponse> =
        api.createUserPhone(RegistrationPhoneRequest(phone, password, email, promocode)).subscribeOn(Schedulers.io())

    fun setReferralCode(code: String) {
        referralCode = code
    }

    /** "yes" or "no": whether the last registration came with a referral code. */
    fun setReferralUsed(used: String) {
        referralUsed = used
    }

    fun changePassword(password: String): Single<UserResponse> =
        api.changePassword(PasswordRequest(password)).subscribeOn(Schedulers.io())
}
