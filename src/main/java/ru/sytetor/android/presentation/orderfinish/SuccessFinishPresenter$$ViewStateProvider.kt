package ru.sytetor.android.presentation.orderfinish

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SuccessFinishViewState

/**
 * Each presenter gets a fresh SuccessFinishViewState, which queues view commands while no view is
 * attached.
 */
class `SuccessFinishPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SuccessFinishViewState()
    }
}
