/*
 * Hands Moxy the view state it needs by building a new ProfileViewState on every getViewState
 * call.
 */
package ru.sytetor.android.presentation.profile

import unnamed.ProfileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileViewState()
    }
}
