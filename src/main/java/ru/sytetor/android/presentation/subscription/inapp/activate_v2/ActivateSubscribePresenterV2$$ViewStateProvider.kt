package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy calls this to create the view state behind ActivateSubscribePresenterV2's viewState. */
class `ActivateSubscribePresenterV2$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ActivateSubscriptionViewStateV2()
}
