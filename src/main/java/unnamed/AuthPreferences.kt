package unnamed

import android.content.Context

/** Whether the app must still ask the user to sign in (the legacy SMS code screen clears it). */
class AuthPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("legacy_auth", Context.MODE_PRIVATE)

    fun setAuthRequired(authRequired: Boolean) = preferences.edit().putBoolean("auth_required", authRequired).apply()
}
