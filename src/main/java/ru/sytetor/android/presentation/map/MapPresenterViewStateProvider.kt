/*
 * Moxy provider that builds a new MainMapViewState every time a view state is requested.
 */
package ru.sytetor.android.presentation.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainMapViewState

class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MainMapViewState()
}
