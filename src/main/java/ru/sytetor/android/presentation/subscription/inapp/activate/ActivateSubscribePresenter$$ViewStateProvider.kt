/*
 * Supplies Moxy with a new InAppActivateViewState each time it asks for the view state of the
 * activate-subscription presenter.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.InAppActivateViewState

class `ActivateSubscribePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InAppActivateViewState()
    }

}
