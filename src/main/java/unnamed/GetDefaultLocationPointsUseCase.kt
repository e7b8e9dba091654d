package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.sytetor.android.presentation.payment.card.PaymentZone

/**
 * Where the map goes without the user's location: the capital of the country (payment zone) the
 * guest picked; Moscow when none is picked.
 */
class GetDefaultLocationPointsUseCase(private val guestCountryPreferences: PaymentZonePreferences) {

    operator fun invoke(): Flow<DefaultLocationPoint> {
        val zone = guestCountryPreferences.getPaymentZone()?.let { PaymentZone.fromValue(it) }
        return flowOf(capitalOf(zone))
    }

    private fun capitalOf(zone: PaymentZone?): DefaultLocationPoint = when (zone) {
        PaymentZone.KZ_CHARGE, PaymentZone.KAZ, PaymentZone.KZBZ -> DefaultLocationPoint(51.1694, 71.4491)
        PaymentZone.KGZ -> DefaultLocationPoint(42.8746, 74.5698)
        PaymentZone.BLR_BEPAID -> DefaultLocationPoint(53.9045, 27.5615)
        else -> DefaultLocationPoint(55.7558, 37.6173)
    }
}
