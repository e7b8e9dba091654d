/*
 * Keeps only orders whose status is paid, active, swallow-charger or finished, and returns them
 * paired with the unchanged charger info.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import unnamed.ChargerInfo
import unnamed.ClusterMarker
import unnamed.LeaseStatus
import unnamed.pairOf

internal val PaidOrderFilter: (ClusterMarker<List<OrderSocket>, ChargerInfo>) -> ClusterMarker<List<OrderSocket>, ChargerInfo> = {
    it.let {
        // Filtering keeps the list order, and an empty result still yields a pair.
        val filteredOrders = it.first.filter { order ->
            order.statusOrder == LeaseStatus.PAID.value || order.statusOrder == LeaseStatus.ACTIVE.value || order.statusOrder == LeaseStatus.SWALLOW_CHARGER.value || order.statusOrder == LeaseStatus.FINISHED.value
        }
        val charger = it.second
        return@let pairOf(filteredOrders, charger)
    }
}
