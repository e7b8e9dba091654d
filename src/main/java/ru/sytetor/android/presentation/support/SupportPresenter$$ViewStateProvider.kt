/*
 * Supplies Moxy with a new SupportViewState instance on each call to getViewState.
 */
package ru.sytetor.android.presentation.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SupportViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? = SupportViewState()
}
