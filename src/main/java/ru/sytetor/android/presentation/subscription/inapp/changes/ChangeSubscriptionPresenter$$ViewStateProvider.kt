package ru.sytetor.android.presentation.subscription.inapp.changes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SubscriptionChangesViewState

/** Moxy calls this to create the view state behind ChangeSubscriptionPresenter's viewState. */
class `ChangeSubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubscriptionChangesViewState()
}
