/*
 * Holds the user's partner subscription in memory and mirrors its id and expiry into
 * SharedPreferences, with per-subscription flags recording which notices were already shown.
 * updateActiveSubscriptions must run first to fill the in-memory value, and only the first list
 * entry is considered. A new id or expiry wipes every preference in the file, so shown-notice
 * flags restart for each subscription period, while losing a saved subscription raises a
 * deactivated flag.
 */
package unnamed

import android.content.SharedPreferences

class PartnersSubscriptionStore(
    private val tokenManager: TokenManager,
    private val remoteManager: RemoteConfigManager,
    private val preferences: SharedPreferences
) {

    private var activeSubscription: PartnerSubscription? = null

    fun getActiveSubscription(): PartnerSubscription? {
        return this.activeSubscription
    }

    /**
     * True only when remote config enables the feature, a subscription is held in memory and an id
     * is saved; -1 is the default meaning no saved id.
     */
    fun hasActiveSubscription(): Boolean =
        remoteManager.isPartnersSubscriptionEnabled() && activeSubscription != null && getSavedPartnersId() != -1

    fun isEndOfLifetimeShown(id: Int, expiredAt: String): Boolean {
        return preferences.getBoolean(
            buildKey(KEY_PARTNERS_SUBSCRIPTION_END_OF_LIFETIME, id, expiredAt),
            false
        )
    }

    fun isEndOfRentsShown(id: Int, expiredAt: String): Boolean {
        return preferences.getBoolean(
            buildKey(KEY_PARTNERS_SUBSCRIPTION_END_OF_RENTS, id, expiredAt),
            false
        )
    }

    fun isWelcomeShown(id: Int, expiredAt: String): Boolean {
        return preferences.getBoolean(
            buildKey(KEY_PARTNERS_SUBSCRIPTION_WELCOME, id, expiredAt),
            false
        )
    }

    /**
     * An empty list or an inactive first entry clears both the in-memory subscription and the
     * saved id.
     */
    fun updateActiveSubscriptions(subscriptions: List<PartnerSubscription>) {
        var currentActiveId = subscriptions.firstOrNull()
        if (currentActiveId == null || !currentActiveId.isActive) {
            // A previously saved subscription is gone: remember to tell the user
            if (getSavedPartnersId() != -1) {
                setShouldShowDeactivated()
            }
            currentActiveId = null
        }
        this.activeSubscription = currentActiveId
        saveSubscription(currentActiveId)
    }

    /**
     * Also resets the deactivated flag that updateActiveSubscriptions sets.
     */
    fun markEndOfLifetime(id: Int, expiredAt: String) {
        preferences
            .edit()
            .putBoolean(buildKey(KEY_PARTNERS_SUBSCRIPTION_END_OF_LIFETIME, id, expiredAt), true)
            .putBoolean(KEY_SHOULD_SHOW_SUBSCRIPTION_WAS_DEACTIVATED, false)
            .apply()
    }

    fun markEndOfRents(id: Int, expiredAt: String) {
        preferences
            .edit()
            .putBoolean(buildKey(KEY_PARTNERS_SUBSCRIPTION_END_OF_RENTS, id, expiredAt), true)
            .apply()
    }

    fun markWelcome(id: Int, expiredAt: String) {
        preferences
            .edit()
            .putBoolean(buildKey(KEY_PARTNERS_SUBSCRIPTION_WELCOME, id, expiredAt), true)
            .apply()
    }

    fun shouldShowDeactivated(): Boolean =
        preferences.getBoolean(KEY_SHOULD_SHOW_SUBSCRIPTION_WAS_DEACTIVATED, false)

    private fun saveSubscription(subscription: PartnerSubscription?) {
        if (subscription != null) {
            val subscriptionId = subscription.id
            val savedLastExpiredAtPartnerSub = preferences.getString(KEY_EXPIRED_AT_ACTIVE_PARTNERS_SUB, "")
            // Rewrites only when the id or expiry changed; clearPreferences first wipes all keys,
            // so renewing id 7 with a new expiredAt starts with no welcome, end or deactivated
            // flags set.
            if (subscriptionId != getSavedPartnersId() || savedLastExpiredAtPartnerSub != subscription.expiredAt) {
                clearPreferences()
                preferences
                    .edit()
                    .putInt(PARTNERS_ID_SUBSCRIPTION, subscription.id)
                    .putString(KEY_EXPIRED_AT_ACTIVE_PARTNERS_SUB, subscription.expiredAt)
                    .apply()
            }
        } else {
            // Only the id is removed and the saved expiry stays; the id is what
            // hasActiveSubscription checks.
            preferences
                .edit()
                .remove(PARTNERS_ID_SUBSCRIPTION)
                .apply()
        }
    }

    /**
     * For example, the welcome prefix with id 7 and expiredAt X gives
     * PARTNERS_SUBSCRIPTION_WELCOME_7_X, tying each flag to one id and expiry pair.
     */
    private fun buildKey(prefix: String, id: Int, expiredAt: String): String {
        return "${prefix}_${id}_$expiredAt"
    }

    private fun getSavedPartnersId(): Int = preferences.getInt(PARTNERS_ID_SUBSCRIPTION, -1)

    private fun clearPreferences() {
        preferences.edit().clear().apply()
    }

    private fun setShouldShowDeactivated() {
        preferences
            .edit()
            .putBoolean(KEY_SHOULD_SHOW_SUBSCRIPTION_WAS_DEACTIVATED, true)
            .apply()
    }

    companion object {
        private const val PARTNERS_ID_SUBSCRIPTION = "PARTNERS_ID_SUBSCRIPTION"
        private const val KEY_PARTNERS_SUBSCRIPTION_WELCOME = "PARTNERS_SUBSCRIPTION_WELCOME"
        private const val KEY_PARTNERS_SUBSCRIPTION_END_OF_LIFETIME = "PARTNERS_SUBSCRIPTION_END_OF_LIFETIME"
        private const val KEY_PARTNERS_SUBSCRIPTION_END_OF_RENTS = "PARTNERS_SUBSCRIPTION_END_OF_RENTS"
        private const val KEY_EXPIRED_AT_ACTIVE_PARTNERS_SUB = "KEY_EXPIRED_AT_ACTIVE_PARTNERS_SUB"
        private const val KEY_SHOULD_SHOW_SUBSCRIPTION_WAS_DEACTIVATED = "KEY_SHOULD_SHOW_SUBSCRIPTION_WAS_DEACTIVATED"
    }

}
