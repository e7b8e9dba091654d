package ru.sytetor.android.presentation.replenishment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy asks this provider for the view state of each ReplenishmentPresenter. */
class `ReplenishmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReplenishmentViewState()
}
