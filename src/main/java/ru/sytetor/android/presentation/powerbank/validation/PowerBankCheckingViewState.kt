/*
 * Implements PowerBankCheckingView by turning each call into a command through
 * CommandViewState.command. Each command is named after its method and given the strategy class
 * that mirrors the view's annotation: AddToEndSingleStrategy for the order info, loading, payment
 * options, back button and rent progress, and SkipStrategy for the one-off actions.
 */
package ru.sytetor.android.presentation.powerbank.validation

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import unnamed.CommandViewState

/** Moxy view state for PowerBankCheckingView, with the strategies its annotations name. */
class PowerBankCheckingViewState : CommandViewState<PowerBankCheckingView>(), PowerBankCheckingView {
    /**
     * If a tag or strategy here differs from the interface, a recreated view may or may not get
     * this call back contrary to the view's annotation, so keep the two in step when adding
     * methods.
     */
    override fun showOrderInfo(screenData: OrderInfo) =
        command("showOrderInfo", AddToEndSingleStrategy::class.java) { it.showOrderInfo(screenData) }

    override fun showLoading(isShowProgress: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading(isShowProgress) }

    override fun setPaymentOptionsVisible(visible: Boolean) =
        command("setPaymentOptionsVisible", AddToEndSingleStrategy::class.java) { it.setPaymentOptionsVisible(visible) }

    override fun setBackButtonVisible(visible: Boolean) =
        command("setBackButtonVisible", AddToEndSingleStrategy::class.java) { it.setBackButtonVisible(visible) }

    override fun setRentProgress(isShow: Boolean) =
        command("setRentProgress", AddToEndSingleStrategy::class.java) { it.setRentProgress(isShow) }

    override fun openVendingInput() = command("openVendingInput", SkipStrategy::class.java) { it.openVendingInput() }

    override fun rememberVendingNumber() = command("rememberVendingNumber", SkipStrategy::class.java) { it.rememberVendingNumber() }

    override fun showBankCardSheet() = command("showBankCardSheet", SkipStrategy::class.java) { it.showBankCardSheet() }

    override fun onPaymentFinished() = command("onPaymentFinished", SkipStrategy::class.java) { it.onPaymentFinished() }

    override fun showVendingTooFar(vendingNumber: Int, rating: Double) =
        command("showVendingTooFar", SkipStrategy::class.java) { it.showVendingTooFar(vendingNumber, rating) }

    /**
     * These two are not declared in PowerBankCheckingView but come from its other supertypes; both
     * use SkipStrategy, so a support or error call made while no view is attached is lost rather
     * than replayed.
     */
    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
