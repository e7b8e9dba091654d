package unnamed

import android.content.SharedPreferences

/**
 * Records that a permission was refused without the system rationale.
 */
class SetPermissionNeverAskAgainUseCase(private val prefs: SharedPreferences) {
    operator fun invoke(permission: String) {
        prefs.edit().putBoolean(key(permission), true).apply()
    }

    companion object {
        fun key(permission: String) = "permission_never_ask_again_$permission"
    }
}
