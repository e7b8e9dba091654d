package unnamed

import ru.sytetor.android.presentation.timer.entity.TimerUiEntity

/**
 * The timer of a rent card, for the rent details sheet: the order, its status, how it is paid and
 * its subscription counts.
 */
class TimerUiMapper {
    fun map(rent: RentUiModel): TimerUiEntity = TimerUiEntity(
        idOrder = rent.id,
        paidDate = rent.paidDate,
        currentDate = null,
        payment = null,
        statusOrder = rent.status,
        subStatusOrder = null,
        easyReturn = null,
        wasSubscriptionUsed = rent.isSubscription,
        isPaidBySubscription = rent.isPaidBySubscription,
        orderCap = rent.subscription?.ordersCap?.toString(),
        orderRemaining = rent.subscription?.ordersRemaining?.toString(),
        orderDate = rent.subscription?.periodEndedAt,
        partnersSubscriptionData = rent.partnersSubscription,
        serialNumber = rent.title,
        machineTypes = rent.machineTypes.map { it.code },
    )
}
