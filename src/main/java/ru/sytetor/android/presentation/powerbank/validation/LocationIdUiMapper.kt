package ru.sytetor.android.presentation.powerbank.validation

import ru.sytetor.android.network.response.location.id.LocationIdResponse
import ru.sytetor.android.presentation.payment.card.PaymentZone

/** Maps one station (GET locations/{id}) to the legacy check's LocationData; the payment type is its zone's payment system. */
class LocationIdUiMapper {
    fun map(response: LocationIdResponse): LocationData? = response.data?.let { data ->
        val attributes = data.attributes
        LocationData(
            vendingNumber = data.id.toString(),
            name = attributes.description,
            address = attributes.address,
            availablePowerBanks = attributes.numChargedChargers,
            plan = attributes.plan,
            paymentType = PaymentZone.fromValue(attributes.zone)?.paymentSystem,
            emptyCellsCount = attributes.numEmptyCells,
            chargersCount = attributes.numChargedChargers,
            status = attributes.status,
        )
    }
}
