package unnamed

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity

/**
 * The timers shown for the user's orders: for an order paid by the subscription, the rents cap,
 * the rents left and the period end come from the current subscription, updated with the order.
 */
class TimerMapper {
    fun map(
        ordersAndSubscription: Pair<List<OrderSocket>, MenuSubscriptionUiEntity>,
        timers: List<TimerUiEntity>,
    ): List<TimerUiEntity> {
        val (orders, subscription) = ordersAndSubscription
        return timers.map { timer ->
            val order = orders.firstOrNull { it.id == timer.idOrder }
            if (order != null && timer.isPaidBySubscription == true) {
                val current = subscription.updateFromAttributes(order)
                timer.orderCap = current.ordersCap.toString()
                timer.orderRemaining = current.ordersRemaining.toString()
                timer.orderDate = current.periodEndedAt
            }
            timer
        }
    }
}
