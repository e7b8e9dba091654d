/*
 * Declares the commands the legacy station check's presenter sends to its view; the five
 * @AddToEndSingle calls keep their latest value for a reattached view, while the @Skip ones reach
 * only a view attached at call time.
 */
package ru.sytetor.android.presentation.powerbank.validation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import unnamed.SupportView

/** The legacy station check's view (PowerBankCheckingFragment). */
interface PowerBankCheckingView : SupportView {
    @AddToEndSingle
    fun showOrderInfo(screenData: OrderInfo)

    @AddToEndSingle
    fun showLoading(isShowProgress: Boolean)

    @AddToEndSingle
    fun setPaymentOptionsVisible(visible: Boolean)

    @AddToEndSingle
    fun setBackButtonVisible(visible: Boolean)

    @AddToEndSingle
    fun setRentProgress(isShow: Boolean)

    @Skip
    fun openVendingInput()

    @Skip
    fun rememberVendingNumber()

    @Skip
    fun showBankCardSheet()

    @Skip
    fun onPaymentFinished()

    @Skip
    fun showVendingTooFar(vendingNumber: Int, rating: Double)
}
