package ru.sytetor.android.presentation.deposit

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import unnamed.CommandViewState

/** Moxy view state for DepositInfoView: the progress is kept for a view attached later, the rest is Skip. */
class DepositInfoViewState : CommandViewState<DepositInfoView>(), DepositInfoView {
    override fun showProgress(show: Boolean) =
        command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress(show) }

    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
