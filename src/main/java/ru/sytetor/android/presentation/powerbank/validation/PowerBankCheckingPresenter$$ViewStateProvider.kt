package ru.sytetor.android.presentation.powerbank.validation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds the legacy check presenter's view state by this name. */
class `PowerBankCheckingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PowerBankCheckingViewState()
}
