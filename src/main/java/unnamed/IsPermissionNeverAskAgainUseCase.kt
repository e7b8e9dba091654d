package unnamed

import android.content.SharedPreferences

/**
 * Whether the user already refused a permission without the system rationale, so the system will
 * not ask again (recorded by SetPermissionNeverAskAgainUseCase).
 */
class IsPermissionNeverAskAgainUseCase(private val prefs: SharedPreferences) {
    operator fun invoke(permission: String): Boolean =
        prefs.getBoolean(SetPermissionNeverAskAgainUseCase.key(permission), false)
}
