package ru.sytetor.android.presentation.deposit

import eu.DepositInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new DepositInfoViewState on each call; it replays view commands on re-attach.
 */
class DepositInfoPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DepositInfoViewState()
}
