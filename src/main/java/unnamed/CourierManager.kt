package unnamed

/**
 * Remembers whether the user is or was a courier, to show the courier welcome once and the
 * "PRO tariff disabled" info to a former courier.
 */
class CourierManager(private val preferences: PreferenceStore2) {

    private var userType: UserType = UserType.NONE

    fun setUserType(type: UserType) {
        userType = type
        if (type == UserType.YANDEX_EATS_COURIER) preferences.putBoolean(WAS_COURIER, true)
    }

    fun isCourierActive(): Boolean =
        userType == UserType.YANDEX_EATS_COURIER && !preferences.getBoolean(WELCOME_SHOWN)

    fun isCourierOnline(): Boolean = preferences.getBoolean(WAS_COURIER)

    /** The courier saw the welcome: it is not shown again. */
    fun onWelcomeScreenShown() = preferences.putBoolean(WELCOME_SHOWN, true)

    /** The former courier saw the "PRO tariff disabled" info: it is not shown again. */
    fun refresh() = preferences.putBoolean(WAS_COURIER, false)

    fun clear() {
        userType = UserType.NONE
        preferences.putBoolean(WAS_COURIER, false)
        preferences.putBoolean(WELCOME_SHOWN, false)
    }

    private companion object {
        const val WAS_COURIER = "courier_was_courier"
        const val WELCOME_SHOWN = "courier_welcome_shown"
    }
}
