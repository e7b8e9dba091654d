/*
 * Gives Moxy a new PhoneAuthViewState for PhoneAuthPresenter on every getViewState call.
 */
package ru.sytetor.android.presentation.auth.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PhoneAuthViewState

class `PhoneAuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneAuthViewState()
}
