/*
 * Gives Moxy a new ChangePasswordViewState to use as this presenter's view state.
 */
package ru.sytetor.android.presentation.auth.phone

import unnamed.ChangePasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryPhonePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChangePasswordViewState()
}
