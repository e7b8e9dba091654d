/*
 * Turns an incoming state triple into a stream driven by the socket manager's order list. On each
 * order emission it keeps only orders whose status equals the ACTIVE lease value and counts them.
 * It then rebuilds the triple, keeping the state and discount flag and recomputing the middle flag
 * from that count and the incoming flag.
 */
package unnamed

import io.reactivex.ObservableSource
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket

internal class RentsStateLoader(
    private val viewModel: PowerBankCheckViewModel,
) : (PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>) -> ObservableSource<out PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>> {

    /**
     * Consecutive triples that compare equal are dropped before the Flowable becomes an
     * Observable, so order updates that leave the result unchanged emit nothing.
     */
    override fun invoke(
        triple: PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>,
    ): ObservableSource<out PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>> {
        val (state, checkRequired, discountAvailable) = triple
        // Counts the active rents and recomputes the check flag from that count.
        return viewModel.socketManager.ordersFlowable
            .map { list: List<OrderSocket> -> list.filter { order -> order.statusOrder == LeaseStatus.ACTIVE.value() } }
            .map { orders -> orders.size }
            .map { activeRentsCount ->
                PaymentSummaryTriple(
                    state,
                    PowerBankCheckViewModel.isDistanceCheckRequiredStatic(
                        viewModel,
                        activeRentsCount, checkRequired,
                    ),
                    discountAvailable,
                )
            }
            .distinctUntilChanged()
            .toObservable()
    }
}
