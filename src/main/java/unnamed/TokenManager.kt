package unnamed

import android.content.SharedPreferences

/**
 * Keeps the session tokens. A user without an access token is a guest.
 */
class TokenManager(private val preferences: SharedPreferences) {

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

    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val NEW_USER = "new_user"
    }
}
