package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The promo code a link brought in and that waits to be applied (null when there is none). */
class BonusManager(private val promoPreferences: PromoPreferences) {
    fun pendingBonus(): Flow<String?> = flow { emit(promoPreferences.promoCode.ifEmpty { null }) }
}
