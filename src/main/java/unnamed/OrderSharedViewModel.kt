package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity

/**
 * The user's active orders from the orders socket and their timers, shared by the map screen and
 * its rent cards for the activity's lifetime.
 */
class OrderSharedViewModel : ViewModel() {
    val orders = MutableStateFlow<List<OrderSocket>>(emptyList())
    val timers = MutableStateFlow<List<TimerUiEntity>>(emptyList())

    val rentList: StateFlow<List<TimerUiEntity>> = timers

    fun updateOrders(list: List<OrderSocket>) {
        orders.value = list
    }

    fun setTimers(list: List<TimerUiEntity>) {
        timers.value = list
    }

    /** Forgets the orders and timers, after a rent is over (the socket sends the new ones). */
    fun clear() {
        orders.value = emptyList()
        timers.value = emptyList()
    }

    fun ordersCount(): Int = orders.value.size

    /** The socket order behind a rent card; null when the order is gone. */
    fun findSocket(rent: RentUiModel): OrderSocket? = orders.value.firstOrNull { it.id == rent.id }
}
