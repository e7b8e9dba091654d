/*
 * Gives Moxy a new PhoneRegistrationViewState each time it builds PhoneRegistrationPresenter's
 * view state.
 */
package ru.sytetor.android.presentation.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhoneRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneRegistrationViewState()
}
