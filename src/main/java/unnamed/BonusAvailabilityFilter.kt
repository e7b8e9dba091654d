package unnamed

import ru.sytetor.android.network.response.UserData

// Bonuses count as available unless the profile says otherwise.
internal object BonusAvailabilityFilter : (UserData) -> Boolean {
    /**
     * A missing flag counts as available, so the banner still shows.
     */
    override fun invoke(userData: UserData): Boolean =
        userData.attributes.areBonusesAvailable ?: true
}
