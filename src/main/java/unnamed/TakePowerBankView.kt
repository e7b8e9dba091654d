package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The wait for the power bank to come out (TakePowerBankFragment): loading until the order is
 * active, then the pick-up; styled for the order's machine type.
 */
interface TakePowerBankView : SupportView {
    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @AddToEndSingle
    fun showOrderStarted()

    /** The machine type's accent style (an outdoor machine). */
    @AddToEndSingle
    fun applyAccentStyle()

    @AddToEndSingle
    fun applyDefaultStyle()
}
