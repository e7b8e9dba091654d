/*
 * Gives Moxy a new PurchaseHistoryViewState whenever PurchaseHistoryPresenter needs its view
 * state.
 */
package ru.sytetor.android.presentation.profile.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PurchaseHistoryViewState

class `PurchaseHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PurchaseHistoryViewState()
}
