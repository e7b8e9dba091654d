/*
 * Gives Moxy a new DepositInfoViewState each time getViewState is called.
 */
package ru.sytetor.android.presentation.deposit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepositInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DepositInfoViewState()
}
