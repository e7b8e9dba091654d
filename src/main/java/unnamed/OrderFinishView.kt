package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The return by station number (OrderFinishFragment), as OrderFinishPresenter and its countdown
 * drive it: the wait for the power bank to go back in, by machine type, and the help on timeout.
 */
interface OrderFinishView : SupportView {
    /** The easy return's order update. */
    @AddToEndSingle
    fun showOrder(id: Int?)

    /** A vending machine (outdoor): its own waiting animation. */
    @AddToEndSingle
    fun showVendingReturn()

    @AddToEndSingle
    fun showStationReturn()

    @Skip
    fun showVerifyBattery()

    /** The return took longer than the remote timeout: the help sheet. */
    @Skip
    fun showFinishTimeout()
}
