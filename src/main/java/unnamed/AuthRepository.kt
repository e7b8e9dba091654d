package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.network.response.login.ConfirmResponse
import ru.sytetor.android.network.response.login.LoginResponse

/**
 * The legacy SMS code screen's calls, through the app's login repository: confirm a code (POST
 * auth/api/v3/confirm, which stores the tokens) and send a new one (POST auth/api/v3/login). That
 * screen has no captcha, so the new code is asked for with an empty captcha token.
 */
class AuthRepository(private val loginRepository: LoginRepository) {
    fun confirmCode(phone: String, code: String): Single<ConfirmResponse> =
        loginRepository.confirmPhone(phone, code).subscribeOn(Schedulers.io())

    fun sendCode(phone: String): Single<LoginResponse> = loginRepository.loginWithToken(phone, "")
}
