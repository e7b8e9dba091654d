/*
 * Gives Moxy a new ChangePasswordViewState on each getViewState call, as ChangePasswordPresenter's
 * view state.
 */
package ru.sytetor.android.presentation.profile

import unnamed.ChangePasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChangePasswordViewState()
}
