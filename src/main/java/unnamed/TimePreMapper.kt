/*
 * map turns one socket order into a TimerUiEntity. Partner data is built only when the partner
 * name is not blank. Missing counts become 0 inside the partner data but stay null in the timer's
 * own string fields.
 */
package unnamed

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.presentation.subscription.partners.model.PartnersSubscriptionSocketUiEntity
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity

/**
 * The timer of one order from the orders socket, before the subscription is applied (TimerMapper).
 * A partner pool expiry "date time" is split into its date and time.
 */
class TimePreMapper {
    fun map(order: OrderSocket): TimerUiEntity {
        // A null or blank partner leaves partnersSubscriptionData null.
        val partner = order.partner?.takeIf { it.isNotBlank() }?.let {
            val expires = order.partnersPoolExpiredAt.orEmpty()
            // The expiry is split at its first space. "A B" gives date "A" and time "B". A value
            // with no space gives the whole string and "". A null expiry gives "" and "".
            PartnersSubscriptionSocketUiEntity(
                it,
                expires.substringBefore(' '),
                expires.substringAfter(' ', ""),
                order.orders_remaining ?: 0,
                order.orders_cap ?: 0,
            )
        }
        // A null id becomes 0. payment comes from plan, or else from the first of plans. For
        // orders paid by subscription, TimerMapper later overwrites orderCap, orderRemaining and
        // orderDate.
        return TimerUiEntity(
            idOrder = order.id ?: 0,
            paidDate = order.date,
            currentDate = order.timeNow,
            payment = order.plan?.payments ?: order.plans?.firstOrNull()?.payments,
            statusOrder = order.statusOrder,
            subStatusOrder = order.subStatus,
            easyReturn = order.easyReturn,
            wasSubscriptionUsed = order.wasSubscriptionUsed,
            isPaidBySubscription = order.isPaidBySubscription,
            orderCap = order.orders_cap?.toString(),
            orderRemaining = order.orders_remaining?.toString(),
            orderDate = order.period_ended_at,
            partnersSubscriptionData = partner,
            serialNumber = order.chargerSerialNumber,
            machineTypes = order.machineTypes.orEmpty(),
        )
    }
}
