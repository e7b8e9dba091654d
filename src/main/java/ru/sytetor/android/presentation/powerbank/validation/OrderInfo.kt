package ru.sytetor.android.presentation.powerbank.validation

import unnamed.PartnerSubscription

/**
 * What the legacy station check shows for a station (PowerBankCheckingPresenter.buildOrderInfo):
 * the station, its tariff, the user's or partner's subscription and the next step; the deposit and
 * the subscription's rents stay unset where the presenter gives none.
 */
data class OrderInfo(
    val vendingNumber: String,
    val locationName: String,
    val address: String,
    val tariff: String,
    val workTime: String,
    val price: String?,
    val validPeriodInDays: Int?,
    val powerbanksAvailableForRent: Int?,
    val paymentSource: PaymentSource?,
    val nextStep: NextStep,
    val partner: PartnerSubscription?,
    val depositAmount: Int? = null,
    val subscriptionTitle: String? = null,
    val remainingRents: Int? = null,
    val rentCount: Int? = null,
) {
    /** The plain line under the station: its tariff. */
    val plainText: String get() = tariff
}
