package unnamed

import android.content.SharedPreferences
import android.os.Build
import io.reactivex.Single
import java.util.Locale
import retrofit2.HttpException
import ru.sytetor.android.network.api.TokenApi
import ru.sytetor.android.network.request.login.RefreshTokenRequest
import unnamed.ApiErrorParser.Companion.toApiException

/**
 * Keeps the session tokens. A user without an access token is a guest.
 */
class TokenManager(private val preferences: SharedPreferences) {
    /** The refresh endpoint (set by the object graph once the API is built). */
    var tokenApi: TokenApi? = null

    var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, null)
        set(value) = preferences.edit().putString(ACCESS_TOKEN, value).apply()

    var refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN, null)
        set(value) = preferences.edit().putString(REFRESH_TOKEN, value).apply()

    fun hasToken(): Boolean = !accessToken.isNullOrEmpty()

    fun isGuest(): Boolean = !hasToken()

    fun isLoggedOut(): Boolean = isGuest()

    fun setNewUser(newUser: Boolean) = preferences.edit().putBoolean(NEW_USER, newUser).apply()

    fun clearTokens() = preferences.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).apply()

    fun clear() = preferences.edit().clear().apply()

    /**
     * The session goes on (AccessTokenAuthenticator): the refresh token is exchanged, signed, for
     * new tokens (POST auth/api/v3/refresh), which are kept; the new access token is returned. A
     * refused refresh fails with the server's ApiException.
     */
    fun refreshAccessToken(): Single<String> {
        val request = RefreshTokenRequest(refreshToken.orEmpty(), "6.8.1", "Android", Build.VERSION.SDK_INT.toString())
        return tokenApi!!.refreshToken(HmacSigner.INSTANCE.signBody(request), Locale.getDefault().language, request)
            .onErrorResumeNext { error: Throwable -> Single.error((error as? HttpException)?.toApiException() ?: error) }
            .map { response ->
                refreshToken = response.refreshToken
                accessToken = response.getAccessToken()
                response.getAccessToken()
            }
    }

    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val NEW_USER = "new_user"
    }
}
