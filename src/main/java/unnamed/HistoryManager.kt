package unnamed

import io.reactivex.Single
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.history.OrdersHistoryResponse
import ru.sytetor.android.network.response.history.info.OrderIdInfoResponse

/** The user's rents: the history, a page at a time from a cursor, and one rent by its id. */
class HistoryManager(private val apiService: ApiService) {

    /** limit rents after the cursor (null: the newest); the response holds the next page's cursor. */
    fun getOrdersHistory(limit: Int, cursor: String?): Single<OrdersHistoryResponse> =
        apiService.getOrders(limit, cursor)

    fun getOrderIdInfo(id: String): Single<OrderIdInfoResponse> = apiService.getOrdersHistoryId(id)
}
