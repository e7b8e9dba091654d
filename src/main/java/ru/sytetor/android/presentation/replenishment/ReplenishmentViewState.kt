package ru.sytetor.android.presentation.replenishment

import moxy.viewstate.strategy.SkipStrategy
import unnamed.CommandViewState

/** ReplenishmentPresenter's view state: errors reach only an attached view. */
class ReplenishmentViewState : CommandViewState<ReplenishmentView>(), ReplenishmentView {
    override fun showError(message: String?, code: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(message, code) }
}
