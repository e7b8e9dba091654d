/*
 * Supplies Moxy with a new PhoneRecoveryViewState each time the presenter's view state is
 * requested.
 */
package ru.sytetor.android.presentation.auth.recovery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PhoneRecoveryViewState

class `PhoneRecoveryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PhoneRecoveryViewState()
    }
}
